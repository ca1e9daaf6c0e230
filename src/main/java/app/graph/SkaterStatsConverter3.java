/*
 * Maps GameStatistics to and from a flat JSON object with ten numeric entries: nine integers plus
 * faceoffPercentage as a double. toGraph creates an empty object from the storage factory and
 * hands it to fillGraph. fromGraph reads the same keys into a new TeamPeriodStatistics.
 */
package app.graph;

import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;
import app.codec.BodyOperation;

public abstract class SkaterStatsConverter3 extends BodyOperation {

  public static JsonObject toGraph(GameStatistics data) {
    return fillGraph(data, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillGraph(GameStatistics data, MapWriter output) {
    // output is checked before data, so a null output fails even when data is null.
    Preconditions.checkNotNull(output);

    if (data == null) {
      return null;
    }

    // Each key must match the one read in fromGraph, or the value will not survive a round trip.
    output.putInteger("blockedShots", data.getBlockedShots());
    output.putDouble("faceoffPercentage", data.getFaceoffPercentage());
    output.putInteger("faceoffTaken", data.getFaceoffTaken());
    output.putInteger("faceoffWon", data.getFaceoffWon());
    output.putInteger("giveaways", data.getGiveaways());
    output.putInteger("goals", data.getGoals());
    output.putInteger("hits", data.getHits());
    output.putInteger("penaltyInMinutes", data.getPenaltyInMinutes());
    output.putInteger("shots", data.getShots());
    output.putInteger("takeaways", data.getTakeaways());
    return output;
  }

  public static GameStatistics fromGraph(JsonObject input) {
    if (input == null) {
      return null;
    }

    // A TeamPeriodStatistics is always built, and applyDefaults runs only after all ten fields are
    // set.
    TeamPeriodStatistics result = new TeamPeriodStatistics();
    result.setBlockedShots(input.getInt("blockedShots"));
    result.setFaceoffPercentage(input.getDouble("faceoffPercentage"));
    result.setFaceoffTaken(input.getInt("faceoffTaken"));
    result.setFaceoffWon(input.getInt("faceoffWon"));
    result.setGiveaways(input.getInt("giveaways"));
    result.setGoals(input.getInt("goals"));
    result.setHits(input.getInt("hits"));
    result.setPenaltyInMinutes(input.getInt("penaltyInMinutes"));
    result.setShots(input.getInt("shots"));
    result.setTakeaways(input.getInt("takeaways"));
    result.applyDefaults();
    return result;
  }
}
