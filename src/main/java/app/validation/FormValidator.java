/*
 * Validates one form field string against optional constraints gathered by ValidatorBuilder:
 * required, trimmed minimum length, raw maximum length, a regex and a custom check. isValid tests
 * them in that order, stops at the first failure and records a message in errorMessage. The
 * mandatory fallback and the length messages come from stringSource. The constructor requests
 * member injection from AppScope, and FormValidatorInjector is the injector that sets
 * stringSource.
 */
package app.validation;

import app.constants.LocalizedStringKey;
import app.login.PasswordValidator;
import app.resources.AppScope;
import localization.LocalizedStringSource;
import util.StringUtils;

public class FormValidator implements PasswordValidator {

    /**
     * Builder ints default to 0. A builder without withMaxLength therefore yields maxLength 0, and
     * every non-empty value fails the max check.
     */
    private int minLength;
    private int maxLength;
    private String pattern;
    /**
     * Package-private so FormValidatorInjector can set it. It is null until injection, and isValid
     * dereferences it for the fallback and length messages.
     */
    LocalizedStringSource stringSource;
    private CustomValidator customValidator;
    /**
     * Holds the last failure message. It is not cleared when a value passes or an optional field
     * is empty, so it can keep a message from an earlier call.
     */
    private String errorMessage;
    private String mandatoryMessage;
    private String invalidMessage;
    private boolean required;

    private FormValidator(ValidatorBuilder builder) {
        this.minLength = ValidatorBuilder.getMinLength(builder);
        this.maxLength = ValidatorBuilder.getMaxLength(builder);
        this.required = ValidatorBuilder.getRequired(builder);
        this.pattern = ValidatorBuilder.getPattern(builder);
        this.customValidator = ValidatorBuilder.getCustomValidator(builder);
        this.mandatoryMessage = ValidatorBuilder.getMandatoryMessage(builder);
        this.invalidMessage = ValidatorBuilder.getInvalidMessage(builder);
        // Runs after the builder values are copied. Member injection is what sets stringSource.
        AppScope.getInstance().injectMembers(this);
    }

    @Override
    public boolean isValid(String value) {
        // Check required constraint first.
        if (StringUtils.isEmpty(value)) {
            // Empty input skips every later check, so an optional field with minLength 8 still
            // accepts an empty string.
            if (required) {
                // If a mandatory message was provided use that, otherwise fallback to a predefined one.
                if (StringUtils.isNotEmpty(mandatoryMessage)) {
                    this.errorMessage = mandatoryMessage;
                } else {
                    this.errorMessage = stringSource.getString(LocalizedStringKey.FORM_ERROR_FIELD_MANDATORY);
                }
            }

            // The value may also be optional. If it is we'll return true.
            return !required;
        }

        // Check min length constraint.
        if (value.trim().length() < minLength) {
            // The minimum uses the trimmed value: with minLength 8, "  abc   " trims to 3 and
            // fails. The limit is passed to the localized string as a format argument.
            this.errorMessage = stringSource.getString(LocalizedStringKey.FORM_ERROR_FIELD_INVALID_MIN_LENGTH, String.valueOf(minLength));
            return false;
        }

        // Check max length constraint.
        if (value.length() > maxLength) {
            // The maximum counts the untrimmed value, so surrounding spaces count here but not for
            // the minimum.
            this.errorMessage = stringSource.getString(LocalizedStringKey.FORM_ERROR_FIELD_INVALID_MAX_LENGTH, String.valueOf(maxLength));
            return false;
        }

        // Check pattern constraint.
        if (pattern != null && !value.matches(pattern)) {
            // String.matches needs the whole value to match the pattern. invalidMessage is null if
            // the builder never set it.
            this.errorMessage = invalidMessage;
            return false;
        }

        // The custom check runs only after all built-in checks pass, and it shares invalidMessage
        // with the pattern failure.
        if (customValidator != null && customValidator.isValid(value) == false) {
            this.errorMessage = invalidMessage;
            return false;
        }

        return true;
    }

    /**
     * Extra rule plugged in through withCustomValidator. Returning false makes isValid fail with
     * invalidMessage.
     */
    public interface CustomValidator {
        boolean isValid(String value);
    }


    /**
     * Builder class
     *
     * Used to construct a FormValidator instance.
     */
    public final static class ValidatorBuilder {
        /**
         * Unset fields keep Java defaults of 0, null or false, and build copies them as they are.
         */
        private int minLength;
        private int maxLength;
        private String pattern;
        private CustomValidator customValidator;
        private String mandatoryMessage;
        private String invalidMessage;
        private boolean required;

        /**
         * Package-private static reads used by the FormValidator constructor to copy builder
         * state.
         */
        static String getInvalidMessage(final ValidatorBuilder builder) {
            return builder.invalidMessage;
        }

        static String getMandatoryMessage(final ValidatorBuilder builder) {
            return builder.mandatoryMessage;
        }

        static CustomValidator getCustomValidator(final ValidatorBuilder builder) {
            return builder.customValidator;
        }

        static boolean getRequired(final ValidatorBuilder builder) {
            return builder.required;
        }

        static int getMaxLength(final ValidatorBuilder builder) {
            return builder.maxLength;
        }

        static int getMinLength(final ValidatorBuilder builder) {
            return builder.minLength;
        }

        static String getPattern(final ValidatorBuilder builder) {
            return builder.pattern;
        }

        /**
         * Each build makes a new validator from the current values, so one builder can produce
         * several.
         */
        public FormValidator build() {
            return new FormValidator(this);
        }

        /**
         * Setters return this for chaining, and a later call overwrites an earlier one.
         */
        public ValidatorBuilder withInvalidMessage(final String invalidMessage) {
            this.invalidMessage = invalidMessage;
            return this;
        }

        public ValidatorBuilder withMandatoryMessage(final String mandatoryMessage) {
            this.mandatoryMessage = mandatoryMessage;
            return this;
        }

        public ValidatorBuilder withCustomValidator(final CustomValidator customValidator) {
            this.customValidator = customValidator;
            return this;
        }

        public ValidatorBuilder withRequired(final boolean required) {
            this.required = required;
            return this;
        }

        public ValidatorBuilder withMaxLength(final int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public ValidatorBuilder withMinLength(final int minLength) {
            this.minLength = minLength;
            return this;
        }

        public ValidatorBuilder withPattern(final String pattern) {
            this.pattern = pattern;
            return this;
        }
    }
}
