/*
 * Read-only binding view of the sponsor screen: team and sponsor logos, a next button, a title and
 * a powered-by text.
 */
package app.card;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface SponsorScreen extends BindableModel {
    ImageSource getTeamLogo();

    ButtonViewModel getNextButton();

    TextModel getTitle();

    TextModel getPoweredBy();

    ImageSource getSponsorLogo();
}
