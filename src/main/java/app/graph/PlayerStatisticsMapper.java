/*
 * Converts career statistics between a JsonObject tree and CareerStats in both directions, using
 * static methods. Reading fills a GoalieStatisticsGroup from four keys. Writing puts the same four
 * keys into a writer. Both directions pass the careers to GoalieSeasonStatsMapper and the season
 * lists to GraphTeamSeasonConverter.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PlayerStatisticsMapper extends BodyOperation {

    public static CareerStats fromGraph(JsonObject json) {
        if (json == null) {
            return null;
        }
        // Each key is read separately, and applyDefaults runs only after all four setters.
        GoalieStatisticsGroup result = new GoalieStatisticsGroup();

        result.setPlayoffCareer(GoalieSeasonStatsMapper.fromMap(json.getObject("playoffCareer")));
        result.setPlayoffSeasons(GraphTeamSeasonConverter.fromGraphList(json.getList("playoffSeasons")));
        result.setRegularCareer(GoalieSeasonStatsMapper.fromMap(json.getObject("regularCareer")));
        result.setRegularSeasons(GraphTeamSeasonConverter.fromGraphList(json.getList("regularSeasons")));

        result.applyDefaults();

        return result;
    }

    public static JsonObject toGraph(CareerStats source) {
        // Uses a new object from the configured storage factory as the writer.
        return populateGraph(source, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject populateGraph(CareerStats source, MapWriter writer) {
        // The writer is checked before source, even when source is null; a null source then
        // returns null and leaves the writer untouched.
        Preconditions.checkNotNull(writer);
        if (source == null) {
            return null;
        }
        writer.putObject("playoffCareer", GoalieSeasonStatsMapper.toMap(source.getPlayoffCareer()));
        writer.putList("playoffSeasons", GraphTeamSeasonConverter.toGraphList(source.getPlayoffSeasons()));
        writer.putObject("regularCareer", GoalieSeasonStatsMapper.toMap(source.getRegularCareer()));
        writer.putList("regularSeasons", GraphTeamSeasonConverter.toGraphList(source.getRegularSeasons()));
        // Returning the writer as a JsonObject compiles only because MapWriter is a JsonObject
        // type.
        return writer;
    }
}
