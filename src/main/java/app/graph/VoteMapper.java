/*
 * Converts a PollResult to and from a JSON object holding a "code" string and a "totalVotes"
 * integer. readFrom rebuilds a FeedPredictorTeam and applies its defaults before returning it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class VoteMapper extends BodyOperation {

  public static JsonObject toMap(PollResult feedPredictorTeam) {
    MapWriter output = ScratchConfiguration.getStorageFactory().createObject();
    return VoteMapper.writeInto(feedPredictorTeam, output);
  }

  public static JsonObject writeInto(PollResult feedPredictorTeam, MapWriter output) {
    // The output is checked even when the poll result is null. A null poll result then returns
    // null and writes nothing.
    Preconditions.checkNotNull(output);
    if (feedPredictorTeam == null) return null;
    output.putString("code", feedPredictorTeam.getCode());
    output.putInteger("totalVotes", feedPredictorTeam.getTotalVotes());
    return output;
  }

  public static PollResult readFrom(JsonObject source) {
    if (source == null) return null;
    FeedPredictorTeam target = new FeedPredictorTeam();
    target.setCode(source.getString("code"));
    target.setTotalVotes(source.getInteger("totalVotes"));
    target.applyDefaults();
    return target;
  }
}
