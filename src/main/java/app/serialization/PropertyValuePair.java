/*
 * Pairs a property accessor with a value in two final fields. The factory method of is shorthand
 * for the constructor, and neither one checks for null.
 */
package app.serialization;

public class PropertyValuePair {
    public final app.serialization.PropertyAccessor type;
    public final Object value;

    public PropertyValuePair(app.serialization.PropertyAccessor type, Object value) {
        this.type = type;
        this.value = value;
    }

    public static PropertyValuePair of(app.serialization.PropertyAccessor type, Object value) {
        return new PropertyValuePair(type, value);
    }
}
