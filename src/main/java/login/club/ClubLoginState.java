/*
 * Read-only view of the club login screen: the current page, its header, its back and close
 * buttons, and the view models of the three pages, observable through ObservableView.
 */
package login.club;

import app.account.form.EmailFormView;
import app.account.form.HeaderViewModel;
import app.account.form.LoginViewModel;
import app.account.form.MenuViewModel;
import app.button.ObservableView;
import app.indicator.ButtonViewModel;

public interface ClubLoginState extends ObservableView {

    EmailFormView getResetPasswordRequestPageViewModel();

    HeaderViewModel getHeader();

    ButtonViewModel getCloseButton();

    ButtonViewModel getBackButton();

    ClubLoginPage getCurrentPage();

    MenuViewModel getResetPasswordConfirmationPageViewModel();

    LoginViewModel getLoginPageViewModel();

}
