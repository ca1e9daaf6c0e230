/*
 * Drives the reset-password form. The constructor writes an email field, a description and a
 * submit button into the inherited store in one transaction. A submit (the button's action or the
 * email field's return key) clears the field error, trims and validates the email, then calls
 * RemoteService.buildHeader with the email and the language from the strings source. The result is
 * observed on the injected scheduler. Success tracks an event and dismisses the view; an error
 * tracks the code and message and shows a message. Either way, onSettled clears the submit
 * button's delegate flag.
 */
package app.account.form;

import action.Action;
import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import app.button.ButtonState;
import te.ComponentFactory;
import app.button.Outcome;
import app.constants.LocalizedStringKey;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;
import app.input.InputType;
import app.input.ReturnKeyType;
import localization.LocalizedStringSource;
import app.model.state.TextModel;
import app.model.state.TextModelImpl;
import app.operation.ErrorInfo;
import ref.WeakRef;
import app.remote.RemoteService;
import app.sso.AccountResponse;
import app.tracking3.AnalyticsTracker;
import util.StringUtils;
import app.login.LoginType;
import app.login.LoginTypeMapper;

import form.field.FormField;
import form.field.TextFieldViewModel;

public class ResetPasswordPresenter extends BaseEmailFormViewModel {
    private final RemoteService navigator;
    private final LocalizedStringSource strings;
    private final NotificationViewModel scheduler;
    private final ComponentFactory fieldFactory;
    private final LoginTypeMapper validators;
    private final AnalyticsTracker analytics;
    /**
     * Empty until attachView; each use calls get() and skips the view work when it returns null.
     */
    private WeakRef viewRef = new WeakRef();

    ResetPasswordPresenter(RemoteService navigator, LocalizedStringSource strings, NotificationViewModel scheduler, ComponentFactory fieldFactory, LoginTypeMapper validators, AnalyticsTracker analytics) {
        this.navigator = navigator;
        this.strings = strings;
        this.scheduler = scheduler;
        this.fieldFactory = fieldFactory;
        this.validators = validators;
        this.analytics = analytics;
        edit().setEmailField(buildEmailField())
                .setDescription(buildDescription())
                .setSubmitButton(buildSubmitButton())
                .apply();
    }

    /**
     * The analytics event is tracked even when no view is attached; only the trim and dismiss need
     * the view.
     */
    private void handleResetSuccess(AccountResponse account) {
        this.analytics.track((AnalyticsEvents.userPasswordResetRequest()));
        final FormView view = (FormView) this.viewRef.get();
        if (view == null) {
            return;
        }
        trimEmailField();
        view.dismiss();
    }

    private void handleResetError(ErrorInfo error) {
        // The event text is built as "HTTP Code <code> Message: <message>"; a 404 with message
        // "Not Found" gives "HTTP Code 404 Message: Not Found".
        this.analytics.track(AnalyticsEvents.userPasswordResetRequestError(new StringBuilder().append("HTTP Code ").append(error.getCode()).append(" Message: ").append(error.getMessage()).toString()));
        final FormView view = (FormView) this.viewRef.get();
        if (view == null) {
            return;
        }
        // A 404 flags the email field and shows the account-not-found text. Any other code shows
        // the generic description and leaves the field unflagged.
        if (error.getCode() == 404) {
            ComponentFactory.setViewFlag(getEmailField(), true);
            view.showMessage(Outcome.ERROR, strings.get(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
                    strings.get(LocalizedStringKey.CLUB1909_RESET_PASSWORD_REQUEST_ACCOUNT_NOT_FOUND_ERROR));
        } else {
            view.showMessage(Outcome.ERROR, strings.get(LocalizedStringKey.GENERIC_ERROR_MESSAGE),
                    strings.get(LocalizedStringKey.GENERIC_ERROR_MESSAGE_DESCRIPTION));
        }
    }


    /**
     * Clears the field's error flag and, when it has an error label, passes true to that label's
     * text flag.
     */
    private void prepareField(FormField field) {
        ComponentFactory.setViewFlag(field, false);
        TextModel error = field.getErrorLabel();
        if (error != null) {
            ComponentFactory.setTextFlag(error, true);
        }
    }

    /**
     * Registered through onSettled, so the delegate flag that submit sets is cleared after both
     * success and failure.
     */
    private void hideProgress() {
        ComponentFactory.setDelegateFlag(getSubmitButton(), false);
    }

    private TextModel buildDescription() {
        return TextModelImpl.builder().setText(this.strings.get(LocalizedStringKey.CLUB1909_RESET_PASSWORD_REQUEST_DESCRIPTION)).build();
    }

    private void submit() {
        prepareFields();
        trimEmailField();
        if (!validateEmail()) {
            return;
        }
        final FormView viewEmail = (FormView) this.viewRef.get();
        if (viewEmail != null) {
            viewEmail.showLoading();
        }
        ComponentFactory.setDelegateFlag(getSubmitButton(), true);
        // getLanguageOrEmpty supplies the language argument from the strings source; the handlers
        // cast their untyped arguments to AccountResponse and ErrorInfo.
        this.navigator.buildHeader(getEmailField().getTextField().getText(), LocaleUtils.getLanguageOrEmpty(this.strings)

        ).observeOn(this.scheduler)

                .onSuccess(
                        account -> this.handleResetSuccess((AccountResponse) account)
                )
                .onError(error -> this.handleResetError((ErrorInfo) error))
                .onSettled(this::hideProgress);
    }

    private FormField buildEmailField() {
        TextFieldViewModel input = ComponentFactory.createSplitRow(InputType.EMAIL, ReturnKeyType.GO);
        // The GO return key on the email field submits, the same as the button.
        input.setReturnKeyTapped(this::submit);
        return ComponentFactory.createDefaultToggle(this.fieldFactory, this.strings, LocalizedStringKey.FORM_LABEL_EMAIL, input);
    }

    private ButtonState buildSubmitButton() {
        return ComponentFactory.createNamedRow(this.strings.get(LocalizedStringKey.CLUB1909_RESET_PASSWORD_REQUEST_SUBMIT_BUTTON).toUpperCase(), buildSubmitAction());
    }

    /**
     * Built with this presenter as target; apply casts it back and reaches submit through the
     * static submitFrom.
     */
    private Action buildSubmitAction() {
        return new CallbackAction(this) {
            protected void invoke(ResetPasswordPresenter target) {
                ResetPasswordPresenter.submitFrom(target);
            }

            @Override
            protected void apply(Object target) {
                invoke((ResetPasswordPresenter) target);
            }
        };
    }

    static void submitFrom(ResetPasswordPresenter presenter) {
        presenter.submit();
    }

    /**
     * Trims only non-blank text and writes it back through the field, so the request sends the
     * trimmed email.
     */
    private void trimEmailField() {
        if (StringUtils.isNotBlank(getEmailField().getTextField().getText())) {
            ComponentFactory.setTextOfView(getEmailField(), getEmailField().getTextField().getText().trim());
        }
    }

    private boolean validateEmail() {
        if (!this.validators.map(LoginType.EMAIL).isValid(getEmailField().getTextField().getText())) {
            ComponentFactory.setViewFlag(getEmailField(), true);
            return false;
        }
        return true;
    }

    /**
     * Unlike LoginPresenter.detachView, this only swaps the reference and passes nothing to the
     * service.
     */
    public void clearView() {
        this.viewRef = new WeakRef();
    }

    public void attachView(FormView view) {
        this.viewRef = new WeakRef(view);
    }

    public void setEmail(String email) {
        ComponentFactory.setTextOfView(getEmailField(), email);
    }

    /**
     * Public so the screen can clear the email error outside a submit.
     */
    public void prepareFields() {
        prepareField(getEmailField());
    }
}
