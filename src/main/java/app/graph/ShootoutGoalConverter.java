/*
 * Converts shootout attempts between ShootoutGoal objects and JSON objects, one at a time or as
 * lists. Writing fills a fresh object from ScratchConfiguration's storage factory with both team
 * tallies, the result key, and the goaler and shooter through RosterEntryMapper. Reading builds a
 * GraphGameBoxScoreShootout, resolves the result key against ShotResult values and calls
 * applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.DataList;
import app.json.DataListBuilder;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShootoutGoalConverter extends BodyOperation {
  public static DataList toList(List objects) {
    if (objects == null) {
      return null;
    }
    DataListBuilder array = ScratchConfiguration.getStorageFactory().createArray();
    // The raw list is cast element by element, so an element that is not a ShootoutGoal throws
    // ClassCastException when it is reached.
    for (ShootoutGoal object : (List<ShootoutGoal>) objects) {
      array.add(toMap(object));
    }
    return array;
  }

  public static JsonObject toMap(ShootoutGoal object) {
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return populateMap(object, writer);
  }

  public static JsonObject populateMap(ShootoutGoal object, MapWriter writer) {
    // A null writer fails here even when the object is null.
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    writer.putInt("awayTeamShootoutGoals", object.getAwayTeamShootoutGoals());
    writer.putObject("goaler", RosterEntryMapper.toGraph(object.getGoaler()));
    writer.putInt("homeTeamShootoutGoals", object.getHomeTeamShootoutGoals());
    // The result must be non-null, since its key is read without a null check.
    writer.putString("result", object.getResult().getKey());
    writer.putObject("shooter", RosterEntryMapper.toGraph(object.getShooter()));
    return writer;
  }

  /**
   * Null gives null; otherwise the result is an unmodifiable list in array order, empty for an
   * empty array.
   */
  public static List fromList(DataList array) {
    if (array == null) {
      return null;
    }
    List result = new ArrayList();
    for (int i = 0; i < array.size(); i++) {
      result.add(fromMap(array.get(i)));
    }
    return Collections.unmodifiableList(result);
  }

  public static ShootoutGoal fromMap(JsonObject adapter) {
    if (adapter == null) {
      return null;
    }
    GraphGameBoxScoreShootout result = new GraphGameBoxScoreShootout();
    result.setAwayTeamShootoutGoals(adapter.getInt("awayTeamShootoutGoals"));
    result.setGoaler(RosterEntryMapper.fromGraph(adapter.getObject("goaler")));
    result.setHomeTeamShootoutGoals(adapter.getInt("homeTeamShootoutGoals"));
    result.setResult(EnumLookup.fromKey(adapter.getString("result"), ShotResult.values(), null));
    result.setShooter(RosterEntryMapper.fromGraph(adapter.getObject("shooter")));
    result.applyDefaults();
    return result;
  }
}
