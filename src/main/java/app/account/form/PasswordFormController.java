/*
 * Drives a set-new-password form. It builds the PasswordScreen with two password fields, four rule
 * items and a submit button, stores it as the account form property, and recolours the rule icons
 * as the password is typed. A submit from the button or from the confirmation field's Go key
 * clears field errors, validates both fields, shows loading on the weakly held view, and sends the
 * email and both passwords to the remote service. The submit button's delegate flag is set while
 * the request runs and cleared when it settles; success hides loading, and failure shows a
 * localized error message.
 */
package app.account.form;

import action.Action;
import action.CallbackAction;

import app.button.ButtonState;
import te.ComponentFactory;
import app.button.Outcome;

import form.field.FormField;
import form.field.TextFieldProperties;
import form.field.TextFieldViewModel;

import id.ImageResource;

import app.input.InputType;
import app.input.ReturnKeyType;

import app.deeplink2.ImageItem;
import app.deeplink2.ImageItemViewModel;
import app.deeplink2.NotificationViewModel;

import localization.LocalizedStringSource;

import app.login.LoginType;
import app.login.LoginTypeMapper;
import app.login.PasswordValidator;

import app.operation.ErrorInfo;

import app.connections.PasswordScreen;
import app.connections.PasswordScreenImpl;

import ref.WeakRef;

import app.remote.RemoteService;

import app.sso.PasswordResetResponse;

import app.constants.LocalizedStringKey;


import app.model.state.TextModel;

import util.StringUtils;

import app.validation.ValidatorFactory;

public class PasswordFormController extends BaseAccountViewModel implements MenuViewModel {
    /**
     * Supplies the per-rule checks (length, uppercase, digit, isAlphanumeric), which are used for
     * both the icon colours and validation.
     */
    private final ValidatorFactory.PasswordValidator passwordRules;
    private final RemoteService accountService;
    private final LocalizedStringSource localizer;
    private final ComponentFactory styleProvider;
    private final LoginTypeMapper validatorProvider;
    private final NotificationViewModel scheduler;

    /**
     * The view is held through a WeakRef that setView and clearView replace. Every use fetches it
     * with get() and skips the view call when get() returns null.
     */
    private WeakRef view = new WeakRef();
    /**
     * Stays null until setEmail is called, and submit passes it to buildRequest unchanged.
     */
    private String email = null;

    PasswordFormController(RemoteService accountService,
                           LocalizedStringSource localizedStringSource,
                           NotificationViewModel loginFormScheduler,
                           ComponentFactory styleProvider,
                           LoginTypeMapper validatorProvider) {
        this.accountService = accountService;
        this.localizer = localizedStringSource;
        this.scheduler = loginFormScheduler;
        this.styleProvider = styleProvider;
        this.validatorProvider = validatorProvider;
        this.passwordRules = new ValidatorFactory.PasswordValidator();
        // The form must be stored before observePasswordText runs, because that method reads it
        // back through getAccountFormViewModel().
        this.edit().setAccountForm(this.buildForm()).apply();
        this.observePasswordText();
    }

    /**
     * Runs every check without stopping at the first failure, so several fields can be flagged at
     * once. For example, password "abc" with confirmation "abd" flags the confirmation field for
     * the mismatch, and also flags the password field if either password check rejects "abc"; the
     * result is false.
     */
    private boolean validatePasswords() {
        PasswordValidator passwordValidator = this.validatorProvider.map(LoginType.PASSWORD);
        PasswordScreen form = this.getAccountFormViewModel();
        FormField passwordFormField = form.getPasswordFormFieldText();
        String password = StringUtils.nullToEmpty(passwordFormField.getTextField().getText());
        FormField confirmPasswordFormField = form.getPasswordConfirmationFormFieldText();
        String confirmPassword = StringUtils.nullToEmpty(confirmPasswordFormField.getTextField().getText());
        boolean valid = true;
        
        if(!passwordValidator.isValid(password)) {
            ComponentFactory.setViewFlag(passwordFormField, true);
            valid = false;
        }

        if(!this.passwordRules.isAlphanumeric(password)) {
            ComponentFactory.setViewFlag(passwordFormField, true);
            valid = false;
        }

        // The confirmation field is flagged when StringUtils.isEmpty is true for it or when it
        // differs from the password. This is the only check that marks that field.
        if(StringUtils.isEmpty(confirmPassword) || !password.equals(confirmPassword)) {
            ComponentFactory.setViewFlag(confirmPasswordFormField, true);
            valid = false;
        }

        return valid;
    }

    /**
     * Static, with the controller passed as a parameter, so the subscription can hand in the
     * component it received. Each of the four rule items gets the green check icon when its test
     * passes for the current text and the grey one otherwise.
     */
    private static void updateRuleIcons(final String value, final PasswordFormController component) {
        PasswordScreen configuration = component.getAccountFormViewModel();
        if (component.passwordRules.hasValidLength(value)) {
            ComponentFactory.setImageIcon(configuration.getPasswordLengthRule().getImage(), ImageResource.ICN_GREEN_CIRCLE_CHECK);
        } else {
            ComponentFactory.setImageIcon(configuration.getPasswordLengthRule().getImage(), ImageResource.ICN_GREY_CIRCLE_CHECK);
        }

        if (component.passwordRules.hasUppercase(value)) {
            ComponentFactory.setImageIcon(configuration.getCapitalLetterRule().getImage(), ImageResource.ICN_GREEN_CIRCLE_CHECK);
        } else {
            ComponentFactory.setImageIcon(configuration.getCapitalLetterRule().getImage(), ImageResource.ICN_GREY_CIRCLE_CHECK);
        }

        if (component.passwordRules.hasDigit(value)) {
            ComponentFactory.setImageIcon(configuration.getNumericalRule().getImage(), ImageResource.ICN_GREEN_CIRCLE_CHECK);
        } else {
            ComponentFactory.setImageIcon(configuration.getNumericalRule().getImage(), ImageResource.ICN_GREY_CIRCLE_CHECK);
        }

        // The special-character rule also requires StringUtils.isNotEmpty to be true, so when it
        // is false the icon stays grey whatever isAlphanumeric returns.
        if (StringUtils.isNotEmpty(value) && component.passwordRules.isAlphanumeric(value)) {
            ComponentFactory.setImageIcon(configuration.getSpecialCharacterRule().getImage(), ImageResource.ICN_GREEN_CIRCLE_CHECK);
        } else {
            ComponentFactory.setImageIcon(configuration.getSpecialCharacterRule().getImage(), ImageResource.ICN_GREY_CIRCLE_CHECK);
        }

    }

    static void triggerSubmit(final PasswordFormController component) {
        component.submit();
    }

    /**
     * Called from onSettled, so the submit button's delegate flag is cleared after both success
     * and failure.
     */
    private void resetSubmitButton() {
        ButtonState item = this.getAccountFormViewModel().getSubmitButton();
        ComponentFactory.setDelegateFlag(item, false);
    }

    private PasswordScreen buildForm() {
        // Only the confirmation field uses ReturnKeyType.GO, which createField wires to submit();
        // the password field gets NEXT. All four rule icons start grey.
        return PasswordScreenImpl.newBuilder()
                .withPasswordFormFieldText(createField(LocalizedStringKey.FORM_LABEL_PASSWORD, ReturnKeyType.NEXT))
                .withPasswordConfirmationFormFieldText(createField(LocalizedStringKey.FORM_LABEL_CONFIRM_PASSWORD, ReturnKeyType.GO))
                .withPasswordRulesLabel(createRulesDescription())
                .withPasswordLengthRule(createRuleItem(LocalizedStringKey.CLUB1909_ACCOUNT_PASSWORD_LENGTH_RULE_LABEL))
                .withCapitalLetterRule(createRuleItem(LocalizedStringKey.CLUB1909_ACCOUNT_CAPITAL_LETTER_RULE_LABEL))
                .withNumericalRule(createRuleItem(LocalizedStringKey.CLUB1909_ACCOUNT_NUMERICAL_RULE_LABEL))
                .withSpecialCharacterRule(createRuleItem(LocalizedStringKey.CLUB1909_ACCOUNT_SPECIAL_CHARACTER_RULE_LABEL))
                .withSubmitButton(createSubmitButton())
                .build();
    }

    /**
     * Watches the password field's text property and delivers changes on the scheduler, with
     * skip(1) dropping the first emission. The subscription is tied to getEvents() and receives
     * this controller as the component argument.
     */
    private void observePasswordText() {
        // Refresh the rule icons whenever the password text changes
        this.getAccountFormViewModel().getPasswordFormFieldText().getTextField().observeProperty(TextFieldProperties.text).observeOn(this.scheduler).skip(1).subscribe(this.getEvents(), this, (password, component) -> PasswordFormController.updateRuleIcons((String) password, (PasswordFormController) component));
    }

    /**
     * Both fields are password-type split rows wrapped in a visibility toggle. Passing
     * ReturnKeyType.GO also makes the keyboard's return key call submit().
     */
    private FormField createField(final LocalizedStringKey key, final ReturnKeyType submit) {
        final TextFieldViewModel textField = ComponentFactory.createSplitRow(InputType.PASSWORD, submit);
        if (submit == ReturnKeyType.GO) {
            textField.setReturnKeyTapped(() -> this.submit());
        }
        return ComponentFactory.createVisibilityToggle(this.styleProvider, this.localizer, key, textField);
    }

    /**
     * Returns before any request is made if validation fails, leaving the flagged fields in place.
     * The request reads the raw field texts rather than the nullToEmpty copies used during
     * validation.
     */
    private void submit() {
        clearErrors();

        if(!this.validatePasswords()) {
            return;
        }

        // The reference may hold no view, so loading is shown only when get() returns one.
        LoadingMessageView targetView = (LoadingMessageView) this.view.get();
        
        if(targetView != null) {
            targetView.showLoading();
        }

        ButtonState button = this.getAccountFormViewModel().getSubmitButton();
        // The flag is set before the request starts and reset by resetSubmitButton once the
        // request settles.
        ComponentFactory.setDelegateFlag(button, true);
        this.accountService.buildRequest(email, this.getAccountFormViewModel().getPasswordFormFieldText().getTextField().getText(), this.getAccountFormViewModel().getPasswordConfirmationFormFieldText().getTextField().getText()).then(response -> this.onSubmitSuccess((PasswordResetResponse) response), errorInfo -> this.onSubmitError((ErrorInfo) errorInfo)).onSettled(() -> this.resetSubmitButton());
    }

    /**
     * The CallbackAction is built with this controller and hands it back to execute, which routes
     * it through triggerSubmit to submit().
     */
    private Action createSubmitAction() {
        return new CallbackAction(this) {
            @Override
            protected void execute(final Object controller) {
                executeSubmit((PasswordFormController) controller);
            }

            protected void executeSubmit(final PasswordFormController controller) {
                PasswordFormController.triggerSubmit(controller);
            }
        };
    }

    private TextModel createRulesDescription() {
        return ComponentFactory.createTextStyleFlag(this.localizer.getString(LocalizedStringKey.CLUB1909_ACCOUNT_PASSWORD_RULES_LABEL), false);
    }

    private ImageItem createRuleItem(final LocalizedStringKey key) {
        return ImageItemViewModel.builder().withImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_GREY_CIRCLE_CHECK)).withLabel(ComponentFactory.createTextStyle(this.localizer.getString(key))).build();
    }

    private ButtonState createSubmitButton() {
        return ComponentFactory.createNamedRow(this.localizer.getString(LocalizedStringKey.FORM_BUTTON_NEXT), this.createSubmitAction());
    }

    /**
     * On success only the loading indicator is hidden; the response object is not read.
     */
    private void onSubmitSuccess(final PasswordResetResponse retrievePasswordResponse) {
        LoadingMessageView targetView = (LoadingMessageView) this.view.get();

        if(targetView == null) {
            return;
        }
        
        targetView.hideLoading();
    }

    /**
     * Clears the field's view flag and, when the field has an error label, sets that label's text
     * flag to true.
     */
    private void resetFieldErrors(FormField confirmationField) {
        ComponentFactory.setViewFlag(confirmationField, false);
        TextModel passwordFormFieldLabel = confirmationField.getErrorLabel();
        if(passwordFormFieldLabel != null) {
            ComponentFactory.setTextFlag(passwordFormFieldLabel, true);
        }
    }

    public void setView(LoadingMessageView view) {
        this.view = new WeakRef(view);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Ignores the error details and shows, with Outcome.ERROR, a fixed localized generic title and
     * a reset-failed description.
     */
    public void onSubmitError(ErrorInfo error) {
        LoadingMessageView targetView = (LoadingMessageView) this.view.get();
        
        if(targetView == null) {
            return;
        }
        
        targetView.showMessage(Outcome.ERROR, this.localizer.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE), this.localizer.getString(LocalizedStringKey.CLUB1909_RESET_PASSWORD_FAILED));
    }

    /**
     * Runs at the start of every submit, resetting both password fields before validation may flag
     * them again.
     */
    public void clearErrors() {
        resetFieldErrors(this.getAccountFormViewModel().getPasswordFormFieldText());
        resetFieldErrors(this.getAccountFormViewModel().getPasswordConfirmationFormFieldText());
    }

    /**
     * Replaces the reference with an empty WeakRef, so later callbacks find no view.
     */
    public void clearView() {
        view = new WeakRef();
    }

    /** The reset-password page binds the same form under its menu name. */
    @Override
    public PasswordScreen getMenuItems() {
        return getAccountFormViewModel();
    }

}
