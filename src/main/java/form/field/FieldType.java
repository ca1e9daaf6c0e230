/*
 * Kinds of form field; TEXT_VIEW is the sole constant.
 */
package form.field;

public enum FieldType {
    TEXT_VIEW;
}
