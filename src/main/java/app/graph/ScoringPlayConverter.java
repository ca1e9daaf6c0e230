/*
 * Converts one goal event to and from a JSON object holding both team scores, plus the scorer and
 * two assist players, each paired with a count. Players go through RosterEntryMapper. fromGraph
 * fills a GraphGameGoalEvent from the same eight keys and then applies its defaults.
 */
package app.graph;

import app.json.JsonObject;
import app.json.MapWriter;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;

public abstract class ScoringPlayConverter extends BodyOperation {
  public static JsonObject toGraph(final GoalEvent source) {
    return populateGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateGraph(final GoalEvent source, final MapWriter target) {
    // A null target is rejected before source is checked; a null source then returns null without
    // writing anything.
    Preconditions.checkNotNull(target);
    if (source == null) {
      return null;
    }

    target.putInt("awayTeamScore", source.getAwayTeamScore());
    target.putInt("homeTeamScore", source.getHomeTeamScore());
    // Each player entry is paired with a count key of its own, so the scorer, primary assist and
    // secondary assist are told apart by key name rather than by position.
    target.putObject("primaryAssist", RosterEntryMapper.toGraph(source.getPrimaryAssist()));
    target.putInt("primaryAssistCurrentAssistsNumber", source.getPrimaryAssistCurrentAssistsNumber());
    target.putObject("scorer", RosterEntryMapper.toGraph(source.getScorer()));
    target.putInt("scorerCurrentGoalsNumber", source.getScorerCurrentGoalsNumber());
    target.putObject("secondaryAssist", RosterEntryMapper.toGraph(source.getSecondaryAssist()));
    target.putInt("secondaryAssistCurrentAssistsNumber", source.getSecondaryAssistCurrentAssistsNumber());
    return target;
  }

  public static GoalEvent fromGraph(final JsonObject object) {
    if (object == null) {
      return null;
    }
    final GraphGameGoalEvent target = new GraphGameGoalEvent();
    target.setAwayTeamScore(object.getInteger("awayTeamScore"));
    target.setHomeTeamScore(object.getInteger("homeTeamScore"));
    target.setPrimaryAssist(RosterEntryMapper.fromGraph(object.getObject("primaryAssist")));
    target.setPrimaryAssistCurrentAssistsNumber(object.getInteger("primaryAssistCurrentAssistsNumber"));
    target.setScorer(RosterEntryMapper.fromGraph(object.getObject("scorer")));
    target.setScorerCurrentGoalsNumber(object.getInteger("scorerCurrentGoalsNumber"));
    target.setSecondaryAssist(RosterEntryMapper.fromGraph(object.getObject("secondaryAssist")));
    target.setSecondaryAssistCurrentAssistsNumber(object.getInteger("secondaryAssistCurrentAssistsNumber"));
    target.applyDefaults();
    return target;
  }
}
