/*
 * Converts a goal's goaler and shooter pair between a GoalPlayers object and a JSON object,
 * handing each player to RosterEntryMapper. toMap takes a fresh writer from ScratchConfiguration's
 * storage factory and fills it through populateMap. fromMap rebuilds the pair as a
 * GraphGameShotOnGoalEvent and calls applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class GoalerShooterConverter extends BodyOperation {
  public static JsonObject toMap(GoalPlayers object) {
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return populateMap(object, writer);
  }

  public static JsonObject populateMap(GoalPlayers object, MapWriter writer) {
    // The writer is checked before the null-object test, so even a null object needs a non-null
    // writer; a null object then yields null.
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    writer.putObject("goaler", RosterEntryMapper.toGraph(object.getGoaler()));
    writer.putObject("shooter", RosterEntryMapper.toGraph(object.getShooter()));
    return writer;
  }

  public static GoalPlayers fromMap(JsonObject adapter) {
    if (adapter == null) {
      return null;
    }
    GraphGameShotOnGoalEvent result = new GraphGameShotOnGoalEvent();
    result.setGoaler(RosterEntryMapper.fromGraph(adapter.getObject("goaler")));
    result.setShooter(RosterEntryMapper.fromGraph(adapter.getObject("shooter")));
    result.applyDefaults();
    return result;
  }
}
