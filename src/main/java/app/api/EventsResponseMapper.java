/*
 * Converts EventsResponse to and from a JSON object whose "events" key holds a list, with each
 * element converted by GraphGameMapper. Reading builds an EventsResponseImpl and returns it
 * through validate, so a response read from a non-null map has a non-null events list or an
 * exception is thrown.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.GraphGameMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class EventsResponseMapper extends BodyOperation {

    public static JsonObject toMap(EventsResponse obj) {
        return populateMap(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The map is checked first; a null obj returns null and leaves the passed map untouched.
     */
    public static JsonObject populateMap(EventsResponse obj, MapWriter map) {
        Preconditions.checkNotNull(map);

        if (obj == null)
            return null;

        map.putList("events", GraphGameMapper.toGraphGameList(obj.getEvents()));

        return map;
    }

    public static EventsResponse fromMap(JsonObject map) {
        if (map == null)
            return null;

        EventsResponseImpl obj = new EventsResponseImpl();
        obj.setEvents(GraphGameMapper.fromGraphGameList(map.getList("events")));
        obj.build();
        // validate throws SCRATCHModelNullFieldException when the converted list is null.
        return obj.validate();
    }

    @Override
    public String serializeBody(Object obj) {
        return toJsonString((EventsResponse) obj);
    }

    @Override
    public EventsResponse parse(JsonReader reader) {
        return fromMap(reader.readObject());
    }

    public String toJsonString(EventsResponse obj) {
        return toMap(obj).toString();
    }
}
