/*
 * Converts GraphNhlPage values to and from JSON with the keys "id", "nhl" and "type". The nhl
 * content goes through ContentBlockMapper2 in both directions. The type is written as the League
 * constant's key and read back by passing that string with League.values() to EnumLookup.fromKey.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class StaticPageMapper extends BodyOperation {

    public static JsonObject toGraph(GraphNhlPage content) {
        return fillGraph(
                content,
                ScratchConfiguration.getStorageFactory().createObject()
        );
    }

    public static JsonObject fillGraph(GraphNhlPage content, MapWriter builder) {
        Preconditions.checkNotNull(builder);
        if (content == null) {
            return null;
        }

        builder.putString("id", content.getId());
        builder.putObject("nhl", ContentBlockMapper2.toGraph(content.getNhl()));
        // Writes the League key string, which is the value fromGraph later passes to
        // EnumLookup.fromKey.
        builder.putString("type", content.getType().getKey());
        return builder;
    }

    public static GraphNhlPage fromGraph(JsonObject content) {
        if (content == null) {
            return null;
        }

        StaticPage object = new StaticPage();
        object.setId(content.optString("id"));
        object.setNhl(ContentBlockMapper2.fromGraph(content.optJsonObject("nhl")));
        object.setType(EnumLookup.fromKey(content.getString("type"), League.values(), null));
        object.applyDefaults();
        return object;
    }

}
