/*
 * Converts goalie game statistics between GoalieGameStats objects and JSON objects, one at a time
 * or as lists. Writing gets a fresh object or array from ScratchConfiguration's storage factory
 * and fills it. The goalie goes through RosterEntryMapper, and the four numeric fields are written
 * under their own names. Reading builds one GraphGameGoalieStatistics per object and calls
 * applyDefaults before returning it.
 */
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

public abstract class GoalieStatsConverter extends BodyOperation {
  /**
   * A null list gives null. A null element comes back from populateMap as a null map, and that
   * null is added to the array as it is.
   */
  public static DataList toList(List objects) {
    if (objects == null) {
      return null;
    }
    DataListBuilder array = ScratchConfiguration.getStorageFactory().createArray();
    for (GoalieGameStats object : (List<GoalieGameStats>) objects) {
      array.add(toMap(object));
    }
    return array;
  }

  public static JsonObject toMap(GoalieGameStats object) {
    MapWriter writer = ScratchConfiguration.getStorageFactory().createObject();
    return populateMap(object, writer);
  }

  public static JsonObject populateMap(GoalieGameStats object, MapWriter writer) {
    // The writer is checked before the null test, so a null writer fails even when the object is
    // null.
    Preconditions.checkNotNull(writer);
    if (object == null) {
      return null;
    }
    writer.putObject("goalie", RosterEntryMapper.toGraph(object.getGoalie()));
    writer.putDouble("savePercentage", object.getSavePercentage());
    writer.putInt("timeOnIceInSeconds", object.getTimeOnIceInSeconds());
    writer.putInt("totalGoalsAgainst", object.getTotalGoalsAgainst());
    writer.putInt("totalSaves", object.getTotalSaves());
    return writer;
  }

  /**
   * Returns null for null input; otherwise it returns an unmodifiable list with one entry per
   * array element, in order. An empty array gives an empty list.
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

  public static GoalieGameStats fromMap(JsonObject adapter) {
    if (adapter == null) {
      return null;
    }
    GraphGameGoalieStatistics result = new GraphGameGoalieStatistics();
    result.setGoalie(RosterEntryMapper.fromGraph(adapter.getObject("goalie")));
    result.setSavePercentage(adapter.getDouble("savePercentage"));
    result.setTimeOnIceInSeconds(adapter.getInt("timeOnIceInSeconds"));
    result.setTotalGoalsAgainst(adapter.getInt("totalGoalsAgainst"));
    result.setTotalSaves(adapter.getInt("totalSaves"));
    result.applyDefaults();
    return result;
  }
}
