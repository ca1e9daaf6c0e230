/*
 * Converts an image URL pair to and from a JSON-style object. toGraphObject writes the large and
 * small URLs into a fresh storage object. fromGraphObject reads them back into a NewsImage and
 * applies its defaults. A null input gives null in either direction.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ContentImageConverter extends BodyOperation {
    public static JsonObject toGraphObject(GraphImageUrls source) {
        return writeTo(source, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeTo(GraphImageUrls source, MapWriter out) {
        // The writer is checked before the null-source test, so the check runs even when nothing
        // will be written.
        Preconditions.checkNotNull(out);
        if (source == null) {
            return null;
        }
        out.putString("large", source.getLarge());
        out.putString("small", source.getSmall());
        return out;
    }

    public static GraphImageUrls fromGraphObject(JsonObject json) {
        if (json == null) {
            return null;
        }
        NewsImage result = new NewsImage();
        result.setLarge(json.getString("large"));
        result.setSmall(json.getString("small"));
        result.applyDefaults();
        return result;
    }
}
