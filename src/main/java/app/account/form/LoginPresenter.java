/*
 * Drives the login form. The constructor fills the inherited store with email and password fields,
 * an error text, and connect, forgot-password and register buttons, each button bound to a
 * CallbackAction that calls back into this presenter. A submit (connect button or the password
 * field's return key) clears field errors, trims, validates, then posts the credentials through
 * RemoteService and passes the resulting session to updateLoginState. The view sits behind a
 * WeakRef that each view callback checks first. onError handles the AuthErrorListener errors.
 */
package app.account.form;

import action.Action;
import action.CallbackAction;
import te.ComponentFactory;
import app.button.Outcome;
import app.constants.LocalizedStringKey;
import app.deeplink2.NotificationViewModel;
import app.input.InputType;
import app.input.ReturnKeyType;
import localization.LocalizedStringSource;
import app.model.state.TextModel;
import app.operation.ErrorInfo;
import ref.WeakRef;
import app.remote.AuthErrorListener;
import app.remote.RemoteService;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import util.StringUtils;
import app.login.LoginType;
import app.login.LoginTypeMapper;

import form.field.FormField;
import form.field.TextFieldViewModel;

public class LoginPresenter extends LoginViewModelBase implements AuthErrorListener {
    private final RemoteService navigator;
    private final LocalizedStringSource strings;
    private final NotificationViewModel scheduler;
    private final ComponentFactory fieldFactory;
    private final LoginTypeMapper validators;
    /**
     * Empty until attachView; every use calls get() and skips the view work when it returns null.
     */
    private WeakRef viewRef;

    LoginPresenter(RemoteService navigator, LocalizedStringSource strings, NotificationViewModel scheduler, ComponentFactory fieldFactory, LoginTypeMapper validators) {
        this.viewRef = new WeakRef();
        this.navigator = navigator;
        this.strings = strings;
        this.scheduler = scheduler;
        this.fieldFactory = fieldFactory;
        this.validators = validators;
        // Passes this presenter to the service at construction, before any view is attached;
        // attachView makes the same call again.
        navigator.save(this);

        // All six properties are put into one builder transaction and applied together by commit.
        // The connect label is upper-cased. The forgot-password and register buttons are created
        // with false passed as their flag.
        edit().withEmailField(buildEmailField())
                .withPasswordField(buildPasswordField())
                .withErrorMessage(buildAuthErrorMessage())
                .withConnectButton(ComponentFactory.createNamedRow(strings.get(LocalizedStringKey.CONNECTIONS_CLUB_1909_CONNECT_BUTTON).toUpperCase(), buildLoginAction()))
                .withForgotPasswordButton(ComponentFactory.createVisibleRow(strings.get(LocalizedStringKey.CONNECTIONS_CLUB_1909_FORGOT_PASSWORD), false, buildForgotAction()))
                .withRegisterButton(ComponentFactory.createNamedButtonWithFlag(strings.get(LocalizedStringKey.CONNECTIONS_CLUB_1909_REGISTER), false, buildRegisterAction()))
                .commit();

    }

    /**
     * The action is built with this presenter as its target, and apply casts it back before
     * calling the static trigger; the three button actions differ only in which presenter method
     * they reach.
     */
    private Action buildLoginAction() {
        return new CallbackAction(this) {
            @Override
            protected void apply(Object target) {
                invoke((LoginPresenter) target);
            }

            protected void invoke(LoginPresenter target) {
                LoginPresenter.triggerLogin(target);
            }
        };
    }

    static void triggerLogin(LoginPresenter presenter) {
        presenter.submitLogin();
    }

    private Action buildForgotAction() {
        return new CallbackAction(this) {
            @Override
            protected void apply(Object target) {
                invoke((LoginPresenter) target);
            }

            protected void invoke(LoginPresenter target) {
                LoginPresenter.triggerForgotPassword(target);
            }
        };
    }

    static void triggerForgotPassword(LoginPresenter presenter) {
        presenter.notifyForgotPassword();
    }

    private Action buildRegisterAction() {
        return new CallbackAction(this) {
            @Override
            protected void apply(Object target) {
                invoke((LoginPresenter) target);
            }

            protected void invoke(LoginPresenter target) {
                LoginPresenter.triggerRegister(target);
            }
        };
    }

    static void triggerRegister(LoginPresenter presenter) {
        presenter.notifyRegister();
    }

    /**
     * Checks both fields so every error is flagged in one pass. A rejected email is flagged but
     * checking continues, and a blank password is flagged and returns false at once. For example,
     * an invalid email with password "x" flags only the email and returns false.
     */
    private boolean isFormValid() {
        boolean emailValid = true;
        if (!this.validators.map(LoginType.EMAIL).isValid(getEmailField().getTextField().getText())) {
            ComponentFactory.setViewFlag(getEmailField(), true);
            emailValid = false;
        }
        if (StringUtils.isBlank(getPasswordField().getTextField().getText())) {
            ComponentFactory.setViewFlag(getPasswordField(), true);
            return false;
        }
        return emailValid;
    }

    private FormField buildEmailField() {
        TextFieldViewModel input = ComponentFactory.createSplitRow(InputType.EMAIL, ReturnKeyType.NEXT);
        return ComponentFactory.createDefaultToggle(this.fieldFactory, this.strings, LocalizedStringKey.FORM_LABEL_EMAIL, input);
    }


    private static void handleLoginResult(BaseAuthenticationState session, LoginPresenter presenter) {
        presenter.updateLoginState(session);
    }

    private FormField buildPasswordField() {
        TextFieldViewModel input = ComponentFactory.createSplitRow(InputType.PASSWORD, ReturnKeyType.GO);
        // The GO return key in the password field submits the form the same way the connect button
        // does.
        input.setReturnKeyTapped(this::submitLogin);
        return ComponentFactory.createVisibilityToggle(this.fieldFactory, this.strings, LocalizedStringKey.FORM_LABEL_PASSWORD, input);
    }

    private void trimFields() {
        if (StringUtils.isNotBlank(getEmailField().getTextField().getText())) {
            ComponentFactory.setTextOfView(getEmailField(), getEmailField().getTextField().getText().trim());
        }
        if (StringUtils.isNotBlank(getPasswordField().getTextField().getText())) {
            ComponentFactory.setTextOfView(getPasswordField(), getPasswordField().getTextField().getText().trim());
        }
    }

    /**
     * Clears the field's error flag and, when the field has an error label, passes true to that
     * label's text flag, the same value the auth error message is created with.
     */
    private void resetFieldError(FormField field) {
        ComponentFactory.setViewFlag(field, false);
        TextModel error = field.getErrorLabel();
        if (error != null) {
            ComponentFactory.setTextFlag(error, true);
        }
    }

    private void notifyForgotPassword() {
        final LoginView view = (LoginView) this.viewRef.get();
        if (view == null) {
            return;
        }
        view.onForgotPassword();
    }

    private void notifyRegister() {
        final LoginView view = (LoginView) this.viewRef.get();
        if (view == null) {
            return;
        }
        view.onRegister();
    }

    /**
     * Sets the connect button's delegate flag while the session's logged state is PENDING and
     * clears it otherwise. Only a logged-in session reaches the view, through onConnected, and
     * only while a view is attached.
     */
    private void updateLoginState(BaseAuthenticationState session) {
        ComponentFactory.setDelegateFlag(getConnectButton(), LoggedState.PENDING == session.getLoggedState());
        if (session.isLoggedIn()) {
            final LoginView view = (LoginView) this.viewRef.get();
            if (view == null) {
                return;
            }
            view.onConnected();
        }
    }

    private TextModel buildAuthErrorMessage() {
        return ComponentFactory.createTextStyleFlag(strings.get(LocalizedStringKey.CONNECTIONS_CLUB_1909_AUTHENTICATION_ERROR_MESSAGE), true);
    }

    public void setRegisterEnabled(boolean enabled) {
        ComponentFactory.setButtonVisible(getRegisterButton(), enabled);
    }

    /**
     * Swaps in an empty reference and passes this presenter to navigator.update; view callbacks do
     * nothing until attachView.
     */
    public void detachView() {
        this.viewRef = new WeakRef();
        navigator.update(this);
    }

    public void attachView(LoginView view) {
        this.viewRef = new WeakRef(view);
        navigator.save(this);
    }

    public void setEmail(String email) {
        ComponentFactory.setTextOfView(getEmailField(), email);
    }


    /**
     * Does nothing without an attached view. A code of 400 flags both fields and sets the auth
     * error text's flag to false, the opposite of its initial true. Any other code shows a generic
     * error message on the view instead.
     */
    @Override
    public void onError(ErrorInfo error) {
        final LoginView view = (LoginView) this.viewRef.get();
        if (view == null) {
            return;
        }
        if (error.getCode() == 400) {
            ComponentFactory.setViewFlag(getEmailField(), true);
            ComponentFactory.setViewFlag(getPasswordField(), true);
            ComponentFactory.setTextFlag(this.getErrorMessage(), false);
        } else {
            view.showMessage(Outcome.ERROR, strings.get(LocalizedStringKey.GENERIC_ERROR_MESSAGE), strings.get(LocalizedStringKey.CLUB1909_FETCH_AUTHENTICATED_URL_ERROR));
        }

    }


    /**
     * Errors from the previous attempt are cleared first, and trimming runs before validation so
     * padding cannot fail the email check. Once the form is valid, the view (if any) shows loading
     * and the connect button's delegate flag is set. The post result is observed on the injected
     * scheduler and subscribed with the view model's event queue and this presenter; the lambda
     * casts both back before calling handleLoginResult.
     */
    private void submitLogin() {
        resetFieldErrors();
        trimFields();
        if (!isFormValid()) {
            return;
        }
        final LoginView view = (LoginView) this.viewRef.get();
        if (view != null) {
            view.showLoading();
        }
        ComponentFactory.setDelegateFlag(getConnectButton(), true);
        this.navigator.post(getEmailField().getTextField().getText(), getPasswordField().getTextField().getText()).observeOn(this.scheduler).subscribe(getStore(), this, ((session, vm) -> handleLoginResult((BaseAuthenticationState) session, (LoginPresenter) vm)));

    }

    /**
     * Public so the screen can clear errors outside a submit; it covers only the email and
     * password fields.
     */
    public void resetFieldErrors() {
        resetFieldError(getEmailField());
        resetFieldError(getPasswordField());
    }
}
