/*
 * Immutable description of one model property: the constructor fixes the name, the accessor names
 * and the value class, and the getters only return them.
 */
package tracking;

/** A named property of a model: its name, getter and setter names and value type. */
public class TrackableProperty<T> {

    private final String name;
    private final String getterName;
    private final String setterName;
    private final Class<T> type;

    public TrackableProperty(String name, String getterName, String setterName, Class<T> type) {
        this.name = name;
        this.getterName = getterName;
        this.setterName = setterName;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getGetterName() {
        return getterName;
    }

    public String getSetterName() {
        return setterName;
    }

    public Class<T> getType() {
        return type;
    }

    /**
     * Returning just the name makes a property print as that name in logs and in string
     * concatenation.
     */
    @Override
    public String toString() {
        return name;
    }
}
