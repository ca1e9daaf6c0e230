/*
 * Converts a game's team statistics to and from a JSON object holding two sub-objects, away and
 * home, each handled by SkaterStatisticsMapper. toGraph takes a fresh object from the storage
 * factory and fills it through populate. fromGraph builds a GraphGameStatistics and calls
 * applyDefaults last.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;
import app.json.JsonObject;
import app.json.MapWriter;

public abstract class GameStatisticsConverter extends BodyOperation {
  public static JsonObject toGraph(GameTeamStatistics source) {
    return populate(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populate(GameTeamStatistics sourceItem, MapWriter writer) {
    Preconditions.checkNotNull(writer);
    if (sourceItem == null) {
      // A null item returns null and leaves the writer unwritten.
      return null;
    }
    writer.putObject("awayTeamStatistics", SkaterStatisticsMapper.toMap(sourceItem.getAwayTeamStatistics()));
    writer.putObject("homeTeamStatistics", SkaterStatisticsMapper.toMap(sourceItem.getHomeTeamStatistics()));
    return writer;
  }

  public static GameTeamStatistics fromGraph(JsonObject source) {
    if (source == null) {
      return null;
    }
    GraphGameStatistics object = new GraphGameStatistics();
    object.setAwayTeamStatistics(SkaterStatisticsMapper.fromMap(source.getObject("awayTeamStatistics")));
    object.setHomeTeamStatistics(SkaterStatisticsMapper.fromMap(source.getObject("homeTeamStatistics")));
    object.applyDefaults();
    return object;
  }
}
