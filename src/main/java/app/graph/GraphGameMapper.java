/*
 * Converts between ScheduledEvent objects and the storage factory's map and list forms, using only
 * static methods. toGraphGameList sends each event through toGraphGame, which makes a new
 * MapWriter and hands it to fillGraphGame to write the game, id, specialHappening and startsAt
 * entries. The reverse path reads each list element with fromGraphGame, which builds a GameEvent2
 * from the same four keys and reads startsAt with the shared parser. It then returns a list that
 * cannot be modified.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.deeplink2.IsoDateParser;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts scheduled game events to and from their data map form.
 */
public abstract class GraphGameMapper extends BodyOperation{

    /**
     * Shared by all fromGraphGame calls to read the startsAt entry through readIsoDate.
     */
    private static IsoDateParser startsAtConverter = new IsoDateParser();

    public static DataList toGraphGameList(List events) {
        if (events == null) return null;

        DataListBuilder scheduledEventDataListBuilder = ScratchConfiguration.getStorageFactory().createArray();

        // The raw list is cast without a check; an element that is not a ScheduledEvent throws
        // ClassCastException when the loop reaches it.
        for (ScheduledEvent event : (List<ScheduledEvent>) events) {
            scheduledEventDataListBuilder.add(toGraphGame(event));
        }

        return scheduledEventDataListBuilder;
    }

    public static JsonObject toGraphGame(ScheduledEvent event) {
        MapWriter mapWriter = ScratchConfiguration.getStorageFactory().createObject();
        return fillGraphGame(event, mapWriter);
    }

    public static JsonObject fillGraphGame(ScheduledEvent event, MapWriter mapWriter) {
        Preconditions.checkNotNull(mapWriter);

        // The writer goes through checkNotNull before the event is looked at; a null event then
        // returns null, not an empty map.
        if (event == null) return null;

        mapWriter.putObject("game", GameEventConverter2.toGraph(event.getGame()));
        mapWriter.putString("id", event.getId());
        mapWriter.putObject("specialHappening", EventConverter.toMap(event.getSpecialHappening()));
        mapWriter.putDate("startsAt", event.getStartsAt());

        return mapWriter;
    }

    public static List fromGraphGameList(DataList dataList) {
        if (dataList == null) return null;

        List events = new ArrayList<ScheduledEvent>();

        for (int i = 0; i < dataList.size(); i++) {
            events.add(fromGraphGame(dataList.getObject(i)));
        }

        // The result is read-only, so adding to it throws UnsupportedOperationException.
        return Collections.unmodifiableList(events);
    }

    public static ScheduledEvent fromGraphGame(JsonObject jsonObject) {
        if (jsonObject == null) return null;

        GameEvent2 event = new GameEvent2();

        event.setGame(GameEventConverter2.fromGraph(jsonObject.optObject("game")));
        event.setId(jsonObject.optString("id"));
        event.setSpecialHappening(EventConverter.fromMap(jsonObject.optObject("specialHappening")));
        event.setStartsAt(startsAtConverter.readIsoDate(jsonObject, "startsAt"));

        event.applyDefaults();
        return event;
    }
}
