/*
 * Maps a LoginType to a configured FormValidator. Email and password get required, length-limited
 * validators with localized messages, and any other type gets an optional validator that accepts
 * every string. Messages are looked up from stringSource on each map call, and each call builds a
 * new validator.
 */
package app.validation;

import com.annimon.stream.Stream;
import app.constants.LocalizedStringKey;
import app.login.LoginType;
import app.login.LoginTypeMapper;
import localization.LocalizedStringSource;

/**
 * Factory creating FormValidator instances based on LoginType.
 */
public class ValidatorFactory implements LoginTypeMapper {

    private final LocalizedStringSource stringSource;

    public ValidatorFactory(LocalizedStringSource stringSource) {
        this.stringSource = stringSource;
    }

    @Override
    public app.login.PasswordValidator map(LoginType type) {
        // A null type throws NullPointerException at the switch.
        switch (type) {
            case EMAIL:
                // Email: 8 to 255 characters and a full match of the address pattern. An empty
                // value gets the email-mandatory message.
                return (new FormValidator.ValidatorBuilder()).withMinLength(8)
                        .withMaxLength(255)
                        .withPattern("^[a-zA-Z0-9\\_][\\w\\.-9A-\\\\'\\-\\+]*@[a-zA-Z0-9][\\w\\.-9A-\\\\'\\-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$")
                        .withInvalidMessage(stringSource.getString(LocalizedStringKey.FORM_ERROR_INVALID_EMAIL))
                        .withMandatoryMessage(stringSource.getString(LocalizedStringKey.FORM_ERROR_EMAIL_MANDATORY))
                        .withRequired(true)
                        .build();
            case PASSWORD:
                // Password: 8 to 20 characters, then PasswordValidator needs a digit, a lowercase
                // and an uppercase letter. For example, Abcdefg1 passes and abcdefg1 fails with
                // the requirements message.
                return (new FormValidator.ValidatorBuilder()).withMinLength(8)
                        .withMaxLength(20)
                        .withCustomValidator(new PasswordValidator())
                        .withInvalidMessage(stringSource.getString(LocalizedStringKey.FORM_CREATE_ACCOUNT_PASSWORD_REQUIREMENTS))
                        .withMandatoryMessage(stringSource.getString(LocalizedStringKey.FORM_ERROR_PASSWORD_MANDATORY))
                        .withRequired(true)
                        .build();
            default:
                // Min 0 and max Integer.MAX_VALUE let any length pass, and with no pattern, custom
                // check or required flag, every string is valid.
                return (new FormValidator.ValidatorBuilder()).withMinLength(0)
                        .withMaxLength(Integer.MAX_VALUE)
                        .build();
        }
    }

    public static class PasswordValidator implements FormValidator.CustomValidator {

        @Override
        public boolean isValid(String value) {
            // Each lookahead pattern checks for one character class anywhere in the value, and
            // count >= 3 means all three matched. A value with only digits and lowercase counts 2
            // and fails.
            return Stream.of(new String[]{"^(?=.*[0-9]).*$", "^(?=.*[a-z]).*$", "^(?=.*[A-Z]).*$"}) //Define regular expressions
                    .filter(value::matches) //Filter the regular expressions against the string
                    .count() >= 3; //Check if the minimum number of determined expressions matched
        }

        public boolean hasUppercase(String value) {
            return value.matches("^(?=.*[A-Z]).*$");
        }

        public boolean isAlphanumeric(String value) {
            return value.matches("^[a-zA-Z0-9]*$");
        }

        public boolean hasDigit(String value) {
            return value.matches("^(?=.*[0-9]).*$");
        }

        public boolean hasValidLength(String value) {
            // Trims before measuring, so the 8 to 20 range ignores surrounding spaces.
            return value.trim().length() >= 8
                    && value.trim().length() <= 20;
        }
    }
}
