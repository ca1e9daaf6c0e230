/*
 * Read-only binding view of the login screen: a login button state, a skip button, top and bottom
 * ticket images, a title and a subtitle.
 */
package app.card;

import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface LoginScreen extends BindableModel {
    ButtonState getLoginButton();

    ButtonViewModel getSkipButton();

    ImageSource getTopTicket();

    ImageSource getBottomTicket();

    TextModel getSubTitle();

    TextModel getTitle();

}
