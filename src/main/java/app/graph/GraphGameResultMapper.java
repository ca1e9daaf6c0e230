/*
 * Converts between a Matchup and a storage-factory map with loser and winner entries, each
 * converted through RosterEntryMapper. toGraphResult makes a new MapWriter and delegates to
 * fillGraphResult. fromGraphResult reads both entries into a new FaceoffEvent and calls
 * applyDefaults before returning it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;

/**
 * Converts winner/loser matchups to and from their data map form.
 */
public abstract class GraphGameResultMapper extends BodyOperation{

    public static JsonObject toGraphResult(Matchup matchup) {
        MapWriter mapWriter = ScratchConfiguration.getStorageFactory().createObject();
        return fillGraphResult(matchup, mapWriter);
    }

    public static JsonObject fillGraphResult(Matchup matchup, MapWriter mapWriter) {
        Preconditions.checkNotNull(mapWriter);

        // The writer goes through checkNotNull first; only after that does a null matchup return
        // null, with nothing written.
        if (matchup == null) return null;

        mapWriter.putObject("loser", RosterEntryMapper.toGraph(matchup.getLoser()));
        mapWriter.putObject("winner", RosterEntryMapper.toGraph(matchup.getWinner()));

        return mapWriter;
    }

    public static Matchup fromGraphResult(JsonObject jsonObject) {
        if (jsonObject == null) return null;

        FaceoffEvent result = new FaceoffEvent();

        result.setLoser(RosterEntryMapper.fromGraph(jsonObject.optObject("loser")));
        result.setWinner(RosterEntryMapper.fromGraph(jsonObject.optObject("winner")));

        result.applyDefaults();
        return result;
    }
}
