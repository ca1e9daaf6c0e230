/*
 * An abstract base for TextInput implementations that adds no members of its own.
 */
package app.input;

public abstract class BaseTextInput implements TextInput {
}
