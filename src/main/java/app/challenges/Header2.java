package app.challenges;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * Read-only view of a screen header: title and subtitle text, sponsor title, subtitle and logo,
 * and a back button.
 */
public interface Header2 extends BindableModel {
    TextModel getSponsorSubtitle();

    ButtonViewModel getBackButton();

    TextModel getSubtitle();

    TextModel getTitle();

    TextModel getSponsorTitle();

    ImageSource getSponsorLogo();
}
