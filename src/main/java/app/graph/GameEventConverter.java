/*
 * Converts a hit event between its typed form and a JSON-style object holding two nested roster
 * entries, "hitted" and "hitter". Both entries go through RosterEntryMapper in each direction.
 * Reading builds a GameHitEvent and applies its defaults before returning it. A null input gives
 * null either way.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GameEventConverter extends BodyOperation {
    public static JsonObject toGraphObject(GraphHit source) {
        return writeTo(source, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeTo(GraphHit source, MapWriter out) {
        // The writer is checked first, so the check runs even when the source is null.
        Preconditions.checkNotNull(out);
        if (source == null) {
            return null;
        }
        out.putObject("hitted", RosterEntryMapper.toGraph(source.getHitted()));
        out.putObject("hitter", RosterEntryMapper.toGraph(source.getHitter()));
        return out;
    }

    public static GraphHit fromGraphObject(JsonObject json) {
        if (json == null) {
            return null;
        }
        GameHitEvent result = new GameHitEvent();
        result.setHitted(RosterEntryMapper.fromGraph(json.getObject("hitted")));
        result.setHitter(RosterEntryMapper.fromGraph(json.getObject("hitter")));
        result.applyDefaults();
        return result;
    }
}
