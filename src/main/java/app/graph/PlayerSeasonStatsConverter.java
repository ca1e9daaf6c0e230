/*
 * Converts season statistics split into playoff and regular parts, plus the season they belong to,
 * to and from a map with those three keys. Both splits use SkaterStatsConverter2 and the season
 * uses SeasonRangeConverter, so the nested formats are defined there. Reading builds a
 * GraphSkaterSeasonStatistics and applies its defaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PlayerSeasonStatsConverter extends BodyOperation {
    public static JsonObject toMap(SeasonSplits graphSkaterSeasonStatistics) {
        return fillMap(graphSkaterSeasonStatistics, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(SeasonSplits graphSkaterSeasonStatistics, MapWriter mapToUse) {
        Preconditions.checkNotNull(mapToUse);
        if (graphSkaterSeasonStatistics == null) {
            return null;
        }

        // Playoff and regular go through the same converter, so one change there alters the shape
        // under both keys.
        mapToUse.put("playoff", SkaterStatsConverter2.toJson(graphSkaterSeasonStatistics.getPlayoff()));
        mapToUse.put("regular", SkaterStatsConverter2.toJson(graphSkaterSeasonStatistics.getRegular()));
        mapToUse.put("season", SeasonRangeConverter.toGraph(graphSkaterSeasonStatistics.getSeason()));

        return mapToUse;
    }

    public static SeasonSplits fromMap(JsonObject body) {

        if (body == null) {
            return null;
        }

        GraphSkaterSeasonStatistics graphSkaterSeasonStatistics = new GraphSkaterSeasonStatistics();

        graphSkaterSeasonStatistics.setPlayoff(SkaterStatsConverter2.fromJson(body.getJsonObject("playoff")));
        graphSkaterSeasonStatistics.setRegular(SkaterStatsConverter2.fromJson(body.getJsonObject("regular")));
        // Each of the three nested readers gets the sub-object under the same key that fillMap
        // wrote.
        graphSkaterSeasonStatistics.setSeason(SeasonRangeConverter.fromGraph(body.getJsonObject("season")));

        graphSkaterSeasonStatistics.applyDefaults();

        return graphSkaterSeasonStatistics;
    }
}
