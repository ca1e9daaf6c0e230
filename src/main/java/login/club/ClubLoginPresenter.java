/*
 * Runs a club login dialog with three pages: login, reset-password request and reset-password
 * confirmation. It owns one presenter per page, created through ComponentFactory; it attaches
 * itself as their view in onAttached and detaches them in onStop. The current page, header and
 * buttons are kept in the inherited property store. bind treats its argument as a Route and picks
 * the confirmation page when the route's flag is true, otherwise the login page. Back returns to
 * login from any other page, close and onConnected finish the dialog, and every dialog call goes
 * through a weak reference that may be empty.
 */
package login.club;

import action.Action;
import action.CallbackAction;

import app.account.form.FormView;
import app.account.form.HeaderViewModel;
import app.account.form.HeaderViewModelImpl;
import app.account.form.LoadingMessageView;
import app.account.form.LoginPresenter;
import app.account.form.LoginView;
import app.account.form.PasswordFormController;
import app.account.form.ResetPasswordPresenter;
import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.MessageSink;
import app.button.ResultHandler;
import app.button.Outcome;
import app.config2.AppConfig;
import app.constants.LocalizedStringKey;
import app.deeplink2.DialogView;
import app.deeplink2.LocaleUtils;
import app.route.Route;
import app.tracking3.AnalyticsTracker;
import app.webview.WebViewModel;

import id.ImageResource;

import localization.LocalizedStringSource;

import items.BindableItem;

import ref.WeakRef;

import analytics.AnalyticsEventTrigger;

/**
 * Presenter for the login, reset password request and reset password confirmation pages.
 */
public class ClubLoginPresenter extends AbstractClubLoginState implements BindableItem, LoginView, FormView, LoadingMessageView {

    private final LocalizedStringSource strings;
    private final AnalyticsTracker analytics;
    /**
     * Starts empty, so view calls made before attachView or setLoginView do nothing. setLoginView
     * replaces the reference rather than clearing it.
     */
    private WeakRef<DialogView> viewRef = new WeakRef<DialogView>();
    /**
     * The page presenters are created once per instance. handleDeepLink stores them as properties,
     * and the page switches copy email text between them.
     */
    private final LoginPresenter loginView;
    private final ResetPasswordPresenter resetPasswordView;
    private final PasswordFormController resetPasswordConfirmationView;
    /**
     * Used only to build the register URL.
     */
    private final AppConfig linkBuilder;

    ClubLoginPresenter(LocalizedStringSource strings, ComponentFactory componentFactory, AnalyticsTracker analytics, AppConfig linkBuilder) {
        this.strings = strings;
        this.analytics = analytics;

        this.loginView = componentFactory.create(LoginPresenter.class);
        this.resetPasswordView = componentFactory.create(ResetPasswordPresenter.class);
        this.linkBuilder = linkBuilder;
        this.resetPasswordConfirmationView = componentFactory.create(PasswordFormController.class);
    }

    private HeaderViewModel createResetConfirmationHeader() {
        return HeaderViewModelImpl.builder()
                .withLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.CLUB_1909_LOGO))
                .withTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CLUB1909_RESET_PASSWORD_CONFIRMATION_TITLE)))
                .withSubTitle(ComponentFactory.createDefaultTextStyle())
                .build();
    }

    /**
     * Returns true after switching to login when the current page is anything else, including an
     * unset (null) page, so the back press is consumed. On the login page it returns false.
     */
    private boolean showLoginIfNeeded() {
        if (getCurrentPage() != ClubLoginPage.LOGIN) {
            showLogin();
            return true;
        }
        return false;
    }

    private HeaderViewModel createLoginHeader() {

        return HeaderViewModelImpl.builder()
                .withLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.CLUB_1909_LOGO))
                .withTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CLUB1909_LOGIN)))
                .withSubTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CLUB1909_LOGIN_SUBTITLE)))
                .build();
    }

    /**
     * Finishes the dialog with a route from AnalyticsEventTrigger.create(), the same way
     * onConnected does; nothing happens without an attached view.
     */
    private void goHome() {
        final DialogView viewObject = this.viewRef.get();
        if (viewObject == null) {
            return;
        }
        viewObject.finishWithRoute(AnalyticsEventTrigger.create());
    }

    private HeaderViewModel createResetRequestHeader() {

        return HeaderViewModelImpl.builder()
                .withLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.CLUB_1909_LOGO))
                .withTitle(ComponentFactory.createTextStyle(strings.getString(LocalizedStringKey.CLUB1909_RESET_PASSWORD_REQUEST_TITLE)))
                .withSubTitle(ComponentFactory.createDefaultTextStyle())
                .build();
    }


    /**
     * The view must be a DialogView, or the cast throws ClassCastException.
     */
    @Override
    public void attachView(ResultHandler viewObject) {
        setLoginView((DialogView) viewObject);
    }

    /**
     * setButtonVisible gets the flag for the back button and its negation for the close button.
     */
    private void setFormVisibility(final boolean visible) {
        ComponentFactory.setButtonVisible(getBackButton(), visible);
        ComponentFactory.setButtonVisible(getCloseButton(), !visible);
    }

    public void setLoginView(DialogView viewObject) {
        this.viewRef = new WeakRef<>(viewObject);
    }

    /**
     * Header, page and buttons are set first. The email is copied from the login page's field only
     * after prepareFields has run.
     */
    private void showResetPasswordRequest() {
        setHeader(createResetRequestHeader());
        setCurrentPage(ClubLoginPage.RESET_PASSWORD_REQUEST);
        setFormVisibility(false);

        resetPasswordView.prepareFields();

        showLoading();

        // Set the email previously entered
        resetPasswordView.setEmail(loginView.getEmailField().getTextField().getText());
        loginView.setRegisterEnabled(true);
        analytics.track(AnalyticsEvents.screenViewed("Club 1909 Reset Password Request"));
    }

    /**
     * The action gets this presenter back as its callback argument and passes it to goBackFor,
     * which finishes the dialog.
     */
    private Action createCloseAction() {
        return new CallbackAction<ClubLoginPresenter>(this) {
            @Override
            protected void onCallback(ClubLoginPresenter contextualEntity) {
                run(contextualEntity);
            }

            protected void run(ClubLoginPresenter clubLoginPresenter) {
                goBackFor(clubLoginPresenter);
            }
        };
    }

    /**
     * Mirrors showResetPasswordRequest. Field errors are reset, and the email typed on the reset
     * request page is copied into the login field.
     */
    private void showLogin() {
        setHeader(createLoginHeader());
        setCurrentPage(ClubLoginPage.LOGIN);
        setFormVisibility(true);

        loginView.resetFieldErrors();

        showLoading();

        // Set the email previously entered
        loginView.setEmail(resetPasswordView.getEmailField().getTextField().getText());
        loginView.setRegisterEnabled(false);
        analytics.track(AnalyticsEvents.screenViewed("Club 1909 Login"));

    }

    /**
     * Only sets page, buttons and header in the builder; the caller adds the page view models and
     * calls build. The register flag is set at once, before the builder is applied.
     */
    private PageBuilder createResetConfirmationPage() {
        loginView.setRegisterEnabled(true);

        return createPageBuilder().setCurrentPage(ClubLoginPage.RESET_PASSWORD_CONFIRMATION)
                .setBackButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_TOOLBAR_BACK_ARROW, createBackAction()))
                .setCloseButton(ComponentFactory.createIconButton(ImageResource.ICN_CLOSE_CIRCLE_GREY_WITH_ALPHA, createCloseAction())
                ).setHeader(createResetConfirmationHeader());

    }

    /**
     * Same shape as createResetConfirmationPage but for the login page; nothing is written until
     * build.
     */
    private PageBuilder createLoginPage() {
        return createPageBuilder().setCurrentPage(ClubLoginPage.LOGIN)
                .setBackButton(ComponentFactory.createIconButton(ImageResource.ICN_TOOLBAR_BACK_ARROW, createBackAction()))
                .setCloseButton(ComponentFactory.createIconButtonStyle(ImageResource.ICN_CLOSE_CIRCLE_GREY_WITH_ALPHA, createCloseAction())
                ).setHeader(createLoginHeader());

    }

    /**
     * Back goes through the static helper to showLoginIfNeeded, so from any page but login it
     * returns to login.
     */
    private Action createBackAction() {
        return new CallbackAction<ClubLoginPresenter>(this) {
            @Override
            protected void onCallback(ClubLoginPresenter contextualEntity) {
                run(contextualEntity);
            }

            protected void run(ClubLoginPresenter clubLoginPresenter) {
                showLoginIfNeededFor(clubLoginPresenter);
            }
        };
    }

    /**
     * Navigates the attached dialog to the given route; without a view, the route is dropped.
     */
    @Override
    public void finishWithRoute(Route route) {
        final DialogView viewObject = this.viewRef.get();
        if (viewObject == null) {
            return;
        }
        viewObject.navigate(route);
    }

    /**
     * Detaches the page presenters that onAttached attached; the dialog reference is kept.
     */
    @Override
    public void onStop() {
        this.loginView.detachView();
        resetPasswordView.clearView();
        resetPasswordConfirmationView.clearView();
    }

    @Override
    public void showLoading() {
        final DialogView dialogView = this.viewRef.get();
        if (dialogView == null) {
            return;
        }
        dialogView.dismiss();
    }

    /**
     * The route is not used.
     */
    @Override
    public void onNavigate(Route route) {
    }

    /**
     * The bound item must be a Route, or the cast throws ClassCastException.
     */
    @Override
    public void bind(Object o) {
        handleDeepLink((Route) o);
    }

    /**
     * Displays the reset password success message to the user
     */
    @Override
    public void hideLoading() {
        final DialogView dialogView = this.viewRef.get();
        if (dialogView == null) {
            return;
        }
        // The message travels as a route with a toastMessage segment and type, title and body
        // parameters. The type is the enum name, SUCCESS.
        Route.Builder b = Route.builder();
        b = b.addSegment("toastMessage");
        b = b.putParam("toastMessageType", Outcome.SUCCESS.name());
        b = b.putParam("toastMessageTitle", strings.getString(LocalizedStringKey.CLUB1909_RESET_PASSWORD_CONFIRMATION_TITLE));
        b = b.putParam("toastMessageBody", strings.getString(LocalizedStringKey.CLUB1909_RESET_PASSWORD_SUCCESS));
        final Route route = b.build();

        dialogView.showRoute(route);
    }


    /**
     * Reports whether the back press was used to return to the login page.
     */
    @Override
    public boolean isBackHandled() {
        return showLoginIfNeeded();
    }

    @Override
    public void onConnected() {
        final DialogView viewObject = this.viewRef.get();
        if (viewObject == null) {
            return;
        }
        viewObject.finishWithRoute(AnalyticsEventTrigger.create());
    }

    /**
     * Attaches this presenter as the view of all three page presenters; onStop detaches them
     * again.
     */
    @Override
    public void onAttached() {
        this.loginView.attachView(this);
        this.resetPasswordView.attachView(this);
        this.resetPasswordConfirmationView.setView(this);
        analytics.track(AnalyticsEvents.screenViewed("Club 1909 Login"));
    }

    /**
     * A present token goes to the confirmation presenter's setEmail; a missing token leaves that
     * presenter unchanged.
     */
    public void handleResetToken(Route route) {
        final String authToken = route.getParam("club1909ResetPasswordToken");

        if (authToken != null) {
            resetPasswordConfirmationView.setEmail(authToken);
        }
    }

    /**
     * Boolean.parseBoolean is true only for the text "true" in any case, so a missing or other
     * value opens the login page. The token is read first, then the page is chosen, and all three
     * page view models are written in one transaction by build.
     */
    public void handleDeepLink(Route route) {
        final String resetPasswordTokenParam = route.getParam("club1909ResetPassword");
        final boolean isResetPassword = Boolean.parseBoolean(resetPasswordTokenParam);

        handleResetToken(route);
        PageBuilder builder = null;

        if (isResetPassword) {
            builder = createResetConfirmationPage();
        } else {
            builder = createLoginPage();
        }

        // Set the view models
        builder.setLoginPageViewModel(this.loginView)
                .setResetPasswordRequestPageViewModel(this.resetPasswordView)
                .setResetPasswordConfirmationPageViewModel(this.resetPasswordConfirmationView).build();

    }

    /**
     * Forwards to the dialog, or drops the message when no view is attached.
     */
    @Override
    public void showMessage(Outcome outcome, String title, String message) {
        final DialogView viewObject = this.viewRef.get();
        if (viewObject == null) {
            return;
        }
        viewObject.showMessage(outcome, title, message);
    }

    /**
     * Action on click on "Forgot password"
     */
    @Override
    public void onForgotPassword() {
        showResetPasswordRequest();
    }

    /**
     * Opens registration as a web view route. The URL depends on whether LocaleUtils finds a
     * French region for the strings, and the title is the localized register text.
     */
    @Override
    public void onRegister() {
        finishWithRoute(WebViewModel.buildParams(
                this.linkBuilder.getRegisterUrl(LocaleUtils.isFrenchRegion(strings)),
                this.strings.getString(LocalizedStringKey.CLUB1909_REGISTER),
                false));
    }

    /**
     * Shows the email sent message and goes back to the login page
     */
    @Override
    public void dismiss() {
        // The message is shown before switching to login; without an attached view, neither
        // happens.
        final DialogView viewObject = this.viewRef.get();
        if (viewObject == null) {
            return;
        }
        viewObject.showMessage(
                Outcome.SUCCESS,
                this.strings.getString(LocalizedStringKey.CLUB1909_RESET_PASSWORD_REQUEST_EMAIL_SENT_TITLE),
                this.strings.getString(LocalizedStringKey.CLUB1909_RESET_PASSWORD_REQUEST_EMAIL_SENT_DESCRIPTION));
        this.showLogin();

    }


    /**
     * These static helpers let the callback actions reach the private methods through the
     * presenter they were given.
     */
    static boolean showLoginIfNeededFor(ClubLoginPresenter clubLoginPresenter) {
        return clubLoginPresenter.showLoginIfNeeded();
    }

    static void goBackFor(ClubLoginPresenter clubLoginPresenter) {
        clubLoginPresenter.goHome();
    }


}
