/*
 * Combines text input access with error state for a text field.
 */
package form.field;

import app.input.TextInput;

public interface TextFieldState extends TextInput, ErrorState {
}
