package app.lists;

import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts a list of strings to a DataList and back. A null list gives null both ways, and order
 * and null entries are kept.
 */
public final class ListCodec {
    private ListCodec() {
    }

    public static DataList toArray(List<String> values) {
        if (values == null) {
            return null;
        }
        DataListBuilder array = ScratchConfiguration.getStorageFactory().createArray();
        for (String value : values) {
            array.addString(value);
        }
        return array;
    }

    /**
     * The returned list cannot be modified.
     */
    public static List<String> fromArray(DataList array) {
        if (array == null) {
            return null;
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            values.add(array.getStringOrNull(i));
        }
        return Collections.unmodifiableList(values);
    }
}
