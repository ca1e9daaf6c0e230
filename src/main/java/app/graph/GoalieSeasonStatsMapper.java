/*
 * Converts GraphGoalieStatistics to and from a JSON object of thirteen named statistics. toMap
 * asks the configured storage factory for a new object and hands it to fillMap, which writes one
 * integer or double entry per getter. fromMap reads the same keys back into a new GoalieStatistics
 * and runs applyDefaults on it. The key strings in fillMap and fromMap must stay identical for a
 * round trip to restore every field.
 */
package app.graph;

import app.configuration.ScratchConfiguration;
import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GoalieSeasonStatsMapper extends BodyOperation {
  public static JsonObject toMap(GraphGoalieStatistics value) {
    return fillMap(value, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject fillMap(GraphGoalieStatistics value, MapWriter result) {
    // The writer is checked before value, so the check runs even when value is null; with a null
    // value the writer is left untouched and null is returned.
    Preconditions.checkNotNull(result);
    if (value == null) {
      return null;
    }
    result.putInteger("gamesPlayed", value.getGamesPlayed());
    result.putInteger("gamesStarted", value.getGamesStarted());
    result.putInteger("goalsAgainst", value.getGoalsAgainst());
    result.putDouble("goalsAgainstAverage", value.getGoalsAgainstAverage());
    result.putInteger("losses", value.getLosses());
    result.putInteger("minutesOnIce", value.getMinutesOnIce());
    result.putInteger("overtimeLosses", value.getOvertimeLosses());
    result.putDouble("savePercentage", value.getSavePercentage());
    result.putInteger("saves", value.getSaves());
    result.putInteger("shotsAgainst", value.getShotsAgainst());
    result.putInteger("shutouts", value.getShutouts());
    result.putInteger("ties", value.getTies());
    result.putInteger("wins", value.getWins());
    return result;
  }

  public static GraphGoalieStatistics fromMap(JsonObject value) {
    if (value == null) {
      return null;
    }
    final GoalieStatistics result = new GoalieStatistics();
    result.setGamesPlayed(value.getInteger("gamesPlayed"));
    result.setGamesStarted(value.getInteger("gamesStarted"));
    result.setGoalsAgainst(value.getInteger("goalsAgainst"));
    result.setGoalsAgainstAverage(value.getDouble("goalsAgainstAverage"));
    result.setLosses(value.getInteger("losses"));
    result.setMinutesOnIce(value.getInteger("minutesOnIce"));
    result.setOvertimeLosses(value.getInteger("overtimeLosses"));
    result.setSavePercentage(value.getDouble("savePercentage"));
    result.setSaves(value.getInteger("saves"));
    result.setShotsAgainst(value.getInteger("shotsAgainst"));
    result.setShutouts(value.getInteger("shutouts"));
    result.setTies(value.getInteger("ties"));
    result.setWins(value.getInteger("wins"));
    // Runs after every setter, so any defaulting sees the values read from the map.
    result.applyDefaults();
    return result;
  }
}
