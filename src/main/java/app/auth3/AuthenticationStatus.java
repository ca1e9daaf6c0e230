package app.auth3;

public enum  AuthenticationStatus {
    /**
     * Declared first, so UNDEFINED has ordinal 0.
     */
    UNDEFINED,
    NOMINAL,                    /* Everything is all right */
    INITIALIZATION_ERROR,       /* Error when initializing */
    GENERIC_ERROR               /* Generic catch-all error */
}
