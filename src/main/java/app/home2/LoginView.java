/*
 * Read-only contract for a login section: logo, title and description text, a login button state,
 * and register and about buttons with an about indicator.
 */
package app.home2;

import bindable.BindableModel;
import app.button.ButtonState;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface LoginView extends BindableModel {
    TextModel getDescription();

    ButtonState getLoginButton();

    ButtonViewModel getRegisterButton();

    ButtonViewModel getAboutButton();

    ImageSource getLogo();

    ImageSource getAboutButtonIndicator();

    TextModel getTitle();
}
