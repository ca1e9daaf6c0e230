/*
 * Read access to a text field's error flag and background-override flag.
 */
package form.field;

public interface ErrorState {

    Boolean hasError();

    Boolean isOverrideBackground();
}
