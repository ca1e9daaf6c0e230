/*
 * Converts between a GraphYoutubeVideo and a JSON object that holds only its "youtubeVideoId"
 * string. Reading builds a YoutubeBlock and runs its applyDefaults; writing uses either a supplied
 * writer or one made by the factory.
 */
package app.graph;

import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.codec.BodyOperation;
import util.Checks;

public abstract class YoutubeVideoMapper extends BodyOperation {

    public static JsonObject toGraph(GraphYoutubeVideo entity) {
        return toGraphWith(entity, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject toGraphWith(GraphYoutubeVideo entity, MapWriter w) {
        // The writer check comes before the null-entity test, so it runs even when null is
        // returned.
        Checks.checkNotNull(w);
        if (entity == null) {
            return null;
        }
        w.putString("youtubeVideoId", entity.getYoutubeVideoId());
        return w;
    }

    public static GraphYoutubeVideo fromGraph(JsonObject o) {
        if (o == null) {
            return null;
        }
        final YoutubeBlock entity = new YoutubeBlock();
        entity.setYoutubeVideoId(o.getString("youtubeVideoId"));
        entity.applyDefaults();
        return entity;
    }


}
