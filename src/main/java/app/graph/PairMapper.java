/*
 * Converts NamedValue items, each a display name, type and value string, between Java objects and
 * JSON-style maps and lists. Writing runs toList, then toMap, then fillMap, using containers from
 * the storage factory. Reading runs fromList, then fromMap, which builds a NewsTag for each
 * element.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import util.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PairMapper extends BodyOperation {

    /**
     * A null list gives null and an empty list gives an empty array; each element goes through
     * toMap, which returns null for a null element.
     */
    public static DataList toList(List<NamedValue> config) {
        if (config == null) {
            return null;
        }

        DataListBuilder listBuilder = ScratchConfiguration.getStorageFactory().createArray();


        for (NamedValue c : config) {
            listBuilder.add(toMap(c));
        }

        return listBuilder;
    }

    public static JsonObject toMap(NamedValue config) {
        return PairMapper.fillMap(config, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(NamedValue config, MapWriter w) {
        // The writer is checked first, so a null writer fails even when config is null.
        Checks.checkNotNull(w);

        if (config == null) {
            return null;
        }

        w.putString("displayName", config.getDisplayName());
        w.putString("type", config.getType());
        w.putString("value", config.getValue());

        return w;
    }

    public static List<NamedValue> fromList(DataList listData) {
        if (listData == null) {
            return null;
        }

        List<NamedValue> list = new ArrayList<>();

        for (int index = 0; index < listData.size(); index++) {
            list.add(fromMap(listData.getObjectAt(index)));
        }

        // The returned list is unmodifiable, so callers cannot add or remove entries.
        return Collections.unmodifiableList(list);
    }

    public static NamedValue fromMap(JsonObject source) {

        if (source == null) {
            return null;
        }

        // The concrete result is a NewsTag, filled from the same three keys that fillMap writes
        // and returned through the NamedValue interface.
        NewsTag baseObject = new NewsTag();

        baseObject.setDisplayName(source.optString("displayName"));
        baseObject.setType(source.optString("type"));
        baseObject.setValue(source.optString("value"));

        baseObject.applyDefaults();
        return baseObject;
    }
}
