/*
 * Read side of a bindable login screen. The login button comes back as a ButtonState, while the
 * skip and sign-up buttons are ButtonViewModels.
 */
package app.card;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface LoginScreenModel extends BindableModel {

    ButtonState getLoginButton();

    ButtonViewModel getSkipButton();

    ImageSource getClubLogo();

    TextModel getSubTitle();

    ImageSource getPlayerImage();

    TextModel getTitle();
    ButtonViewModel getSignUpButton();

}
