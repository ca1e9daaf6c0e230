/*
 * Converts a count paired with a GameResult type to and from a map with the keys count and type.
 * Reading builds a GraphStreakStatistics and applies its defaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.enums.EnumLookup;
import app.util.Preconditions;

public abstract class TypedCountConverter extends BodyOperation {
    public static JsonObject toMap(CountByType graphStreakStatistics) {
        return fillMap(graphStreakStatistics, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(CountByType graphStreakStatistics, MapWriter mapToUse) {
        Preconditions.checkNotNull(mapToUse);
        if (graphStreakStatistics == null) {
            return null;
        }

        mapToUse.put("count", graphStreakStatistics.getCount());
        // A null type is written as null instead of failing; otherwise its key string is stored.
        mapToUse.put("type", graphStreakStatistics.getType() == null ? null : graphStreakStatistics.getType().getKey());

        return mapToUse;
    }

    public static CountByType fromMap(JsonObject body) {

        if (body == null) {
            return null;
        }

        GraphStreakStatistics graphStreakStatistics = new GraphStreakStatistics();

        graphStreakStatistics.setCount(body.getInteger("count"));
        // The stored key is matched against the GameResult constants, with null given as the last
        // argument to EnumLookup.fromKey.
        graphStreakStatistics.setType(EnumLookup.fromKey(body.getString("type"), GameResult.values(), null));

        graphStreakStatistics.applyDefaults();

        return graphStreakStatistics;
    }
}
