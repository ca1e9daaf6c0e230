package app.input;

/**
 * Different types of input types for the text input view
 */
public enum InputType {
    /**
     * Stored under TextInputProperties.inputType. TextInput has no getter for it.
     */
    DEFAULT,
    PASSWORD,
    PASSWORD_VISIBLE,
    EMAIL,
    EMAIL_USERNAME,
    NUMBER,
    NUMBER_AND_DECIMALS,
    NUMBER_PASSWORD,
    PERSON_NAME,
    TEXT_CAP_WORDS,
    TEXT_ALL_CAPS,
    USERNAME
}
