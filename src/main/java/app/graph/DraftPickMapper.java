/*
 * Maps a DraftPick to and from a JSON map, writing overall, round and year as integers and the
 * team through TeamConverter. fromMap always builds a PlayerDraftInfo and returns the result of
 * applyDefaults; the four key names must match between writeTo and fromMap for a round trip.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class DraftPickMapper extends BodyOperation {

    public static JsonObject toMap(final DraftPick data) {
        return DraftPickMapper.writeTo(data, ScratchConfiguration.getStorageFactory().createObject());
    }

    @SuppressWarnings("ConstantConditions")
    public static JsonObject writeTo(final DraftPick data, final MapWriter w) {
    // A null writer fails here even when data is null, before the early null return.
    Preconditions.checkNotNull(w);

    if (data == null) {
      return null;
    }

    w.putInteger("overall", data.getOverall());
    w.putInteger("round", data.getRound());
    w.putObject("team", TeamConverter.toJson(data.getTeam()));
    w.putInteger("year", data.getYear());

        return w;
    }

    public static DraftPick fromMap(final JsonObject obj) {
        if (obj == null)
            return null;

    final PlayerDraftInfo result = new PlayerDraftInfo();

    result.setOverall(obj.getInteger("overall"));
    result.setRound(obj.getInteger("round"));
    result.setTeam(TeamConverter.fromJson(obj.getObject("team")));
    result.setYear(obj.getInteger("year"));

        return result.applyDefaults();
    }

}
