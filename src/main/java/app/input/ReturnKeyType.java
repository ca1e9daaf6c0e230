package app.input;

/**
 * Type of the return key on the keyboard dialog input
 */
public enum ReturnKeyType {
    /**
     * Returned by TextInput.getReturnKeyType and stored under the returnKeyType key.
     */
    DEFAULT,
    GO,
    SEARCH,
    DONE,
    NEXT;
}
