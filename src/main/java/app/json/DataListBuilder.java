/*
 * Adds appending to the read-only DataList. Each default alias forwards to one of the five
 * abstract add methods.
 */
package app.json;

/** A JSON array that values are appended to. */
public interface DataListBuilder extends DataList {

    void addBoolean(Boolean value);

    void addDouble(Double value);

    void addString(String value);

    void addArray(DataList array);

    void addObject(JsonObject object);

    default void addList(DataList array) {
        addArray(array);
    }

    default void add(JsonObject object) {
        addObject(object);
    }

    default void add(String value) {
        addString(value);
    }
}
