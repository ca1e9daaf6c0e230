/*
 * Read side of a bindable player screen: background image, player image, logo, next and skip
 * buttons, title and subtitle.
 */
package app.card;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface PlayerScreenModel extends BindableModel {

    ImageSource getBackgroundImage();

    ButtonViewModel getNextButton();

    ButtonViewModel getSkipButton();

    ImageSource getPlayerImage();

    ImageSource getCentreBellLogo();
    TextModel getSubTitle();

    TextModel getTitle();

}
