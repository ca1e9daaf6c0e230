/*
 * Reads and writes the HasItems form of a news tag filters response. toMap fills a new
 * storage-factory object, fromMap builds a NewsTagFiltersResponseImpl without validation, and
 * serializeBody and parse are the BodyOperation hooks routed through them. Any HasItems can be
 * written, but reading a non-null map always produces a NewsTagFiltersResponseImpl.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.PairMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Maps HasItems to and from JSON. Items go under "newsTagFilters" through PairMapper.
 */
public class NewsTagFiltersResponseMapper extends BodyOperation {

    public static JsonObject toMap(HasItems obj) {
        return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The map is checked before obj; a null obj returns null with nothing written.
     */
    public static JsonObject populateMap(HasItems obj, MapWriter map) {
        Preconditions.checkNotNull(map);

        if (obj == null)
            return null;

        map.putList("newsTagFilters", PairMapper.toList(obj.getItems()));

        return map;
    }

    public static HasItems fromMap(JsonObject map) {
        if (map == null)
            return null;

        NewsTagFiltersResponseImpl obj = new NewsTagFiltersResponseImpl();
        obj.setNewsTagFilters(PairMapper.fromList(map.getList("newsTagFilters")));
        obj.build();
        return obj;
    }

    @Override
    public String serializeBody(Object obj) {
        return toJsonString((HasItems) obj);
    }

    @Override
    public HasItems parse(JsonReader reader) {
        return fromMap(reader.readObject());
    }

    public String toJsonString(HasItems obj) {
        return toMap(obj).toString();
    }
}
