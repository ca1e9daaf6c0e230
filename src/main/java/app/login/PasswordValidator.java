package app.login;

/** Checks a password against the rules of a login type. */
public interface PasswordValidator {
    boolean isValid(String value);
}
