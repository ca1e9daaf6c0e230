/*
 * Static converters between ContentLayout objects and the JSON types of app.json, working one
 * object at a time or on arrays. Writing fills a MapWriter from the storage factory with the
 * sections list and the type key. Reading builds a Standing from those same two keys and runs
 * applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SectionGroupJsonAdapter extends BodyOperation {

    /**
     * Takes a raw List and treats every element as a ContentLayout, so an element of another type
     * fails with ClassCastException; a null list gives null.
     */
    public static DataList toJsonArray(List collection) {
        if (collection == null) return (null);

        DataListBuilder builder = ScratchConfiguration.getStorageFactory().createArray();

        for (ContentLayout item: (List<ContentLayout>) collection) {
            builder.add(toJson(item));
        }

        return (builder);
    }

    public static JsonObject toJson(ContentLayout item) {
        return toJsonInto(item, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject toJsonInto(ContentLayout item, MapWriter storage) {
        // Storage is checked before item, so a null storage fails even when item is null.
        Preconditions.checkNotNull(storage);
        if (item == null) return (null);

        storage.putList("sections", TeamGroupConverter.toGraphList(item.getSections()));
        storage.putString("type", item.getType().getKey());

        return (storage);
    }

    public static List fromJsonArray(DataList json) {
        if (json == null) return null;

        List<ContentLayout> collection = new ArrayList<>();

        for (int i = 0; i < json.size(); i++) {
            collection.add(fromJson(json.getObject(i)));
        }

        // The result cannot be modified; an empty array gives an empty unmodifiable list.
        return Collections.unmodifiableList(collection);
    }

    public static ContentLayout fromJson(JsonObject json) {
        if (json == null) return null;

        Standing item = new Standing();

        item.setSections(TeamGroupConverter.fromGraphList(json.getList("sections")));
        item.setType(EnumLookup.fromKey(json.getString("type"), PlayoffType.values(), null));

        item.applyDefaults();
        return item;
    }

}
