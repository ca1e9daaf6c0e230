/*
 * Converts per-period team statistics, singly or as lists, to and from JSON-style maps: a period
 * number plus away and home statistics, each passed through SkaterStatsConverter3. Reading builds
 * a PeriodStatistics for each entry and returns lists as unmodifiable.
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

public abstract class PeriodStatisticsConverter extends BodyOperation {

    /**
     * A null list gives null and an empty list gives an empty array; otherwise there is one map
     * per item, in the same order.
     */
    public static DataList toArray(List<PeriodTeamStatistics> items) {
        if (items == null) {
            return null;
        }
        DataListBuilder arr = ScratchConfiguration.getStorageFactory().createArray();
        for (PeriodTeamStatistics obj : items) {
            arr.add(toMap(obj));
        }
        return arr;
    }

    public static JsonObject toMap(PeriodTeamStatistics obj) {
        return writeTo(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The map is checked before obj, so a null map is rejected even for a null obj.
     */
    public static JsonObject writeTo(PeriodTeamStatistics obj, MapWriter map) {
        Preconditions.checkNotNull(map);
        if (obj == null) {
            return null;
        }
        map.putObject("awayTeamStatistics", SkaterStatsConverter3.toGraph(obj.getAwayTeamStatistics()));
        map.putObject("homeTeamStatistics", SkaterStatsConverter3.toGraph(obj.getHomeTeamStatistics()));
        map.putInteger("period", obj.getPeriod());
        return map;
    }

    /**
     * Reads indexes 0 to size - 1 in order into a new list, then wraps it with
     * Collections.unmodifiableList so callers can't change it.
     */
    public static List fromArray(DataList map) {
        if (map == null) {
            return null;
        }
        List<PeriodTeamStatistics> result = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            result.add(fromMap(map.get(i)));
        }
        return Collections.unmodifiableList(result);
    }

    public static PeriodTeamStatistics fromMap(JsonObject map) {
        if (map == null) {
            return null;
        }

        PeriodStatistics obj = new PeriodStatistics();
        obj.setAwayTeamStatistics(SkaterStatsConverter3.fromGraph(map.getObject("awayTeamStatistics")));
        obj.setHomeTeamStatistics(SkaterStatsConverter3.fromGraph(map.getObject("homeTeamStatistics")));
        obj.setPeriod(map.getInteger("period"));
        obj.applyDefaults();
        return obj;

    }
}
