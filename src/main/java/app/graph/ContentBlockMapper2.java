/*
 * Converts ContentItem2 values to and from JSON using a single "content" string key. fromGraph
 * fills a GraphNhlPageContentMessage and then runs applyDefaults. toGraph takes a new object from
 * the storage factory and passes it to fillGraph, which checks the builder first and returns null
 * for null content.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ContentBlockMapper2 extends BodyOperation {

    public static ContentItem2 fromGraph(JsonObject content) {
        if (content == null) {
            return null;
        }

        GraphNhlPageContentMessage object = new GraphNhlPageContentMessage();
        object.setContent(content.optString("content"));
        object.applyDefaults();
        return object;
    }

    public static JsonObject toGraph(ContentItem2 content) {
        return fillGraph(
            content,
            ScratchConfiguration.getStorageFactory().createObject()
        );
    }

    public static JsonObject fillGraph(ContentItem2 content, MapWriter builder) {
        Preconditions.checkNotNull(builder);
        if (content == null) {
            return null;
        }

        builder.putString("content", content.getContent());
        return builder;
    }

}
