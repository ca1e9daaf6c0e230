/*
 * Maps a game box score to and from a flat JSON object of 22 keys, written and read in the same
 * alphabetical order. Scalars go straight in, and each nested player, team, statistics, goal,
 * penalty or shootout value is passed to its own converter. The scratch, linesmen and referee
 * lists go through ListCodec instead. fromGraph rebuilds a GraphGameBoxScore from the same keys,
 * so a field added on one side needs the matching key on the other, or it is not restored on the
 * round trip.
 */
package app.graph;

import app.json.JsonObject;
import app.json.MapWriter;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.lists.ListCodec;
import app.util.Preconditions;

public abstract class GameBoxscoreConverter extends BodyOperation {
  public static JsonObject toGraph(final GameSummary source) {
    // A storage object is allocated before populateGraph's null check, so toGraph(null) returns
    // null and discards that object.
    return populateGraph(source, ScratchConfiguration.getStorageFactory().createObject());
  }

  public static JsonObject populateGraph(final GameSummary source, final MapWriter target) {
    // Checking target first means a null target is rejected even when source is null; with a
    // non-null target and a null source, the target is left untouched and null is returned.
    Preconditions.checkNotNull(target);
    if (source == null) {
      return null;
    }

    target.putString("awayTeamCoach", source.getAwayTeamCoach());
    target.putInt("awayTeamScore", source.getAwayTeamScore());
    // Scratch, linesman and referee lists have no dedicated converter here; ListCodec turns each
    // one into a storage array.
    target.putArray("awayTeamScratches", ListCodec.toArray(source.getAwayTeamScratches()));
    target.putInt("currentPeriod", source.getCurrentPeriod());
    target.putInt("currentPeriodTimeRemainingInSeconds", source.getCurrentPeriodTimeRemainingInSeconds());
    // The three stars share RosterEntryMapper but are written under separate keys rather than as
    // an ordered array, so each star's rank is carried by its key name.
    target.putObject("firstStarPlayer", RosterEntryMapper.toGraph(source.getFirstStarPlayer()));
    target.putObject("gameStatistics", GameStatisticsConverter.toGraph(source.getGameStatistics()));
    target.putArray("goaliesStatistics", GoalieStatsConverter.toList(source.getGoaliesStatistics()));
    target.putArray("goals", GoalConverter.toGraphList(source.getGoals()));
    target.putString("homeTeamCoach", source.getHomeTeamCoach());
    target.putInt("homeTeamScore", source.getHomeTeamScore());
    target.putArray("homeTeamScratches", ListCodec.toArray(source.getHomeTeamScratches()));
    target.putArray("linesmen", ListCodec.toArray(source.getLinesmen()));
    // losingTeam and winningTeam both go through TeamConverter.toJson, mirrored by
    // TeamConverter.fromJson when reading.
    target.putObject("losingTeam", TeamConverter.toJson(source.getLosingTeam()));
    target.putArray("penalties", GameEventConverter3.toGraphList(source.getPenalties()));
    target.putArray("periodStatistics", PeriodStatisticsConverter.toArray(source.getPeriodStatistics()));
    target.putArray("referees", ListCodec.toArray(source.getReferees()));
    target.putObject("secondStarPlayer", RosterEntryMapper.toGraph(source.getSecondStarPlayer()));
    target.putArray("shootouts", ShootoutGoalConverter.toList(source.getShootouts()));
    target.putArray("skatersStatistics", SkaterStatsConverter.toGraphList(source.getSkatersStatistics()));
    target.putObject("thirdStarPlayer", RosterEntryMapper.toGraph(source.getThirdStarPlayer()));
    target.putObject("winningTeam", TeamConverter.toJson(source.getWinningTeam()));
    return target;
  }

  public static GameSummary fromGraph(final JsonObject object) {
    if (object == null) {
      return null;
    }
    final GraphGameBoxScore target = new GraphGameBoxScore();
    target.setAwayTeamCoach(object.optString("awayTeamCoach"));
    // Coaches are read with optString, while scores and period values use getInteger, mirroring
    // the putString and putInt calls above.
    target.setAwayTeamScore(object.getInteger("awayTeamScore"));
    target.setAwayTeamScratches(ListCodec.fromArray(object.getArray("awayTeamScratches")));
    target.setCurrentPeriod(object.getInteger("currentPeriod"));
    target.setCurrentPeriodTimeRemainingInSeconds(object.getInteger("currentPeriodTimeRemainingInSeconds"));
    target.setFirstStarPlayer(RosterEntryMapper.fromGraph(object.getObject("firstStarPlayer")));
    target.setGameStatistics(GameStatisticsConverter.fromGraph(object.getObject("gameStatistics")));
    target.setGoaliesStatistics(GoalieStatsConverter.fromList(object.getArray("goaliesStatistics")));
    target.setGoals(GoalConverter.fromGraphList(object.getArray("goals")));
    target.setHomeTeamCoach(object.optString("homeTeamCoach"));
    target.setHomeTeamScore(object.getInteger("homeTeamScore"));
    target.setHomeTeamScratches(ListCodec.fromArray(object.getArray("homeTeamScratches")));
    target.setLinesmen(ListCodec.fromArray(object.getArray("linesmen")));
    target.setLosingTeam(TeamConverter.fromJson(object.getObject("losingTeam")));
    target.setPenalties(GameEventConverter3.fromGraphList(object.getArray("penalties")));
    target.setPeriodStatistics(PeriodStatisticsConverter.fromArray(object.getArray("periodStatistics")));
    target.setReferees(ListCodec.fromArray(object.getArray("referees")));
    target.setSecondStarPlayer(RosterEntryMapper.fromGraph(object.getObject("secondStarPlayer")));
    target.setShootouts(ShootoutGoalConverter.fromList(object.getArray("shootouts")));
    target.setSkatersStatistics(SkaterStatsConverter.fromGraphList(object.getArray("skatersStatistics")));
    target.setThirdStarPlayer(RosterEntryMapper.fromGraph(object.getObject("thirdStarPlayer")));
    target.setWinningTeam(TeamConverter.fromJson(object.getObject("winningTeam")));
    // applyDefaults is called only after all 22 setters, so whatever it fills in sees every field
    // read above.
    target.applyDefaults();
    return target;
  }
}
