package consent;

/**
 * Notification permission state.
 */
public enum ConsentState {
    NOT_DETERMINED,
    ACCEPTED,
    DENIED
}
