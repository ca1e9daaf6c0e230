/*
 * Maps a skater's season statistics to and from a flat JSON object, one key per statistic. Counts
 * are written and read as integers, while the face-off win and shooting percentages use putDouble
 * on the way out and getDecimal on the way back. Both directions return null for a null source,
 * and fromJson fills a new SkaterStatistics2 before applying its defaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class SkaterStatsConverter2 extends BodyOperation {


  public static JsonObject toJson(SkaterSeasonStats source) {
    return populateJson(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateJson(SkaterSeasonStats source, MapWriter map) {
    // The map is checked before the source, so a null map throws even when there is nothing to
    // write.
    Preconditions.checkNotNull( map );
    if ( source == null ) {
      return null;
    }

    map.putInteger("assists", source.getAssists());
    map.putDouble("faceOffWinPercentage", source.getFaceOffWinPercentage());
    map.putInteger("gameWinningGoals", source.getGameWinningGoals());
    map.putInteger("gamesPlayed", source.getGamesPlayed());
    map.putInteger("goals", source.getGoals());
    map.putInteger("overtimeGoals", source.getOvertimeGoals());
    map.putInteger("penaltyInMinutes", source.getPenaltyInMinutes());
    map.putInteger("plusMinus", source.getPlusMinus());
    map.putInteger("points", source.getPoints());
    map.putInteger("powerPlayGoals", source.getPowerPlayGoals());
    map.putDouble("shootingPercentage", source.getShootingPercentage());
    map.putInteger("shorthandedGoals", source.getShorthandedGoals());
    map.putInteger("shots", source.getShots());
    return map;
  }


  public static SkaterSeasonStats fromJson(JsonObject source){

    if ( source == null ){
       return null;
    }
    // The concrete class that receives every field; callers get it back typed as
    // SkaterSeasonStats.
    SkaterStatistics2 target = new SkaterStatistics2();

    target.setAssists( source.getInteger( "assists" ) );
    target.setFaceOffWinPercentage( source.getDecimal( "faceOffWinPercentage" ) );
    target.setGameWinningGoals( source.getInteger( "gameWinningGoals" ) );
    target.setGamesPlayed( source.getInteger( "gamesPlayed" ) );
    target.setGoals( source.getInteger( "goals" ) );
    target.setOvertimeGoals( source.getInteger( "overtimeGoals" ) );
    target.setPenaltyInMinutes( source.getInteger( "penaltyInMinutes" ) );
    target.setPlusMinus( source.getInteger( "plusMinus" ) );
    target.setPoints( source.getInteger( "points" ) );
    target.setPowerPlayGoals( source.getInteger( "powerPlayGoals" ) );
    target.setShootingPercentage( source.getDecimal( "shootingPercentage" ) );
    target.setShorthandedGoals( source.getInteger( "shorthandedGoals" ) );
    target.setShots( source.getInteger( "shots" ) );
    // Runs only after all thirteen statistics have been set on the target.
    target.applyDefaults();
    return target;
  }

}
