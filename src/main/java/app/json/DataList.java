package app.json;

/** A read-only view of a JSON array. */
public interface DataList {

    int size();

    String getString(int index);

    String getStringOrNull(int index);

    JsonObject getObject(int index);

    default JsonObject get(int index) {
        return getObject(index);
    }

    default JsonObject getObjectAt(int index) {
        return getObject(index);
    }
}
