package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Maps PenaltyPlay under four keys. Reading always creates a GamePenaltyEvent.
 */
public abstract class ShortGameEventConverter extends BodyOperation {

    /**
     * Returns the object representation of the given {@code PenaltyPlay}, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static JsonObject toGraph(PenaltyPlay source) {
        // A writer is built even for a null source. The result is then null.
        MapWriter builder = ScratchConfiguration.getStorageFactory().createObject();
        return populateGraph(source, builder);
    }

    public static JsonObject populateGraph(PenaltyPlay source, MapWriter writer) {
        // The writer is checked before source, so a null writer always fails.
        Preconditions.requireNonNull(writer);
        if (source == null) {
            return null;
        }
        writer.putInteger("durationInMinutes", source.getDurationInMinutes());
        writer.putObject("gamePlayer", RosterEntryMapper.toGraph(source.getGamePlayer()));
        writer.putObject("team", TeamConverter.toJson(source.getTeam()));
        writer.putString("type", source.getType());
        return writer;
    }

    /**
     * Returns the {@code PenaltyPlay} read from the given object, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static PenaltyPlay fromGraph(JsonObject source) {
        if (source == null) {
            return null;
        }
        // Key names must match populateGraph. applyDefaults runs after all four fields are set.
        GamePenaltyEvent result = new GamePenaltyEvent();
        result.setDurationInMinutes(source.getInteger("durationInMinutes"));
        result.setGamePlayer(RosterEntryMapper.fromGraph(source.getJsonObject("gamePlayer")));
        result.setTeam(TeamConverter.fromJson(source.getJsonObject("team")));
        result.setType(source.getString("type"));
        result.applyDefaults();
        return result;
    }

}
