package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers that map GraphPlay to JSON and back. Reading always produces a Penalty, whatever
 * GraphPlay type was written.
 */
public abstract class GameEventConverter3 extends BodyOperation {

    /**
     * Converts the given list of {@code GraphPlay} to a DataList, or returns {@code null} if the
     * input list is {@code null}.
     */
    public static DataList toGraphList(List source) {
        if (source == null) {
            return null;
        }
        // The builder itself is returned as the DataList.
        DataListBuilder builder = ScratchConfiguration.getStorageFactory().createArray();
        // Unchecked cast: an element that is not a GraphPlay throws ClassCastException while
        // iterating. A null element goes to add as null.
        for (GraphPlay item : (List<GraphPlay>)source) {
            builder.add(toGraph(item));
        }
        return builder;
    }

    /**
     * Returns the object representation of the given {@code GraphPlay}, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static JsonObject toGraph(GraphPlay source) {
        // A writer is created even for a null source. In that case populateGraph still returns
        // null.
        MapWriter builder = ScratchConfiguration.getStorageFactory().createObject();
        return populateGraph(source, builder);
    }

    public static JsonObject populateGraph(GraphPlay source, MapWriter writer) {
        // The writer is checked before source, so a null writer fails even when source is null.
        Preconditions.requireNonNull(writer);
        if (source == null) {
            return null;
        }
        writer.putString("description", source.getDescription());
        writer.putInteger("durationInMinutes", source.getDurationInMinutes());
        writer.putObject("gamePlayer", RosterEntryMapper.toGraph(source.getGamePlayer()));
        writer.putInteger("period", source.getPeriod());
        writer.putInteger("periodTimeInSeconds", source.getPeriodTimeInSeconds());
        writer.putObject("team", TeamConverter.toJson(source.getTeam()));
        return writer;
    }

    /**
     * Converts the given DataList to an unmodifiable {@code List<GraphPlay>}, or returns {@code null} if the
     * input list is {@code null}.
     */
    public static List fromGraphList(DataList source) {
        if (source == null) {
            return null;
        }
        // Keeps input order and null entries. The result is wrapped, so callers cannot change it.
        List result = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            GraphPlay item = fromGraph(source.get(i));
            result.add(item);
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Returns the {@code GraphPlay} read from the given object, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static GraphPlay fromGraph(JsonObject source) {
        if (source == null) {
            return null;
        }
        // Keys read here must match those written in populateGraph. applyDefaults runs only after
        // every field is set.
        Penalty result = new Penalty();
        result.setDescription(source.getString("description"));
        result.setDurationInMinutes(source.getInteger("durationInMinutes"));
        result.setGamePlayer(RosterEntryMapper.fromGraph(source.getJsonObject("gamePlayer")));
        result.setPeriod(source.getInteger("period"));
        result.setPeriodTimeInSeconds(source.getInteger("periodTimeInSeconds"));
        result.setTeam(TeamConverter.fromJson(source.getJsonObject("team")));
        result.applyDefaults();
        return result;
    }

}
