package app.json;

/** Gives the root object of one parsed JSON document. */
public interface JsonReader {

    JsonObject getRootObject();

    default JsonObject read() {
        return getRootObject();
    }

    default JsonObject readObject() {
        return getRootObject();
    }

    default JsonObject getRoot() {
        return getRootObject();
    }

    default JsonObject toJsonObject() {
        return getRootObject();
    }
}
