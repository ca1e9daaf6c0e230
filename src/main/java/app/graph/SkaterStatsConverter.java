/*
 * Converts skater statistics between typed objects and JSON-style objects and lists. Writing puts
 * ten numeric stats, plus the skater entry nested through RosterEntryMapper, into a fresh storage
 * object. Reading builds a GameSkaterStatistics from the same keys and applies its defaults. The
 * list methods map each element in order through the single-object methods, and a null list or
 * object gives null.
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

public abstract class SkaterStatsConverter extends BodyOperation {
    public static DataList toGraphList(List source) {
        if (source == null) {
            return null;
        }
        DataListBuilder dataList = ScratchConfiguration.getStorageFactory().createArray();
        // The raw list is cast per element, so an element of another type throws
        // ClassCastException. A null element becomes a null entry, because toGraphObject returns
        // null for it.
        for (GraphSkaterStatistics item : (List<GraphSkaterStatistics>) source) {
            dataList.add(toGraphObject(item));
        }
        return dataList;
    }

    public static JsonObject toGraphObject(GraphSkaterStatistics source) {
        return writeTo(source, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeTo(GraphSkaterStatistics source, MapWriter out) {
        Preconditions.checkNotNull(out);
        if (source == null) {
            return null;
        }
        out.putInt("assists", source.getAssists());
        out.putInt("blockedShots", source.getBlockedShots());
        // faceoffPercentage is the only stat written as a double; all the others are written as
        // ints.
        out.putDouble("faceoffPercentage", source.getFaceoffPercentage());
        out.putInt("goals", source.getGoals());
        out.putInt("hits", source.getHits());
        out.putInt("penaltyInMinutes", source.getPenaltyInMinutes());
        out.putInt("plusMinus", source.getPlusMinus());
        out.putInt("points", source.getPoints());
        out.putInt("shots", source.getShots());
        out.putObject("skater", RosterEntryMapper.toGraph(source.getSkater()));
        out.putInt("timeOnIceInSeconds", source.getTimeOnIceInSeconds());
        return out;
    }

    public static List fromGraphList(DataList source) {
        if (source == null) {
            return null;
        }
        // Entries keep the source index order. A null object at some index gives a null entry
        // there.
        List result = new ArrayList();
        for (int i = 0; i < source.size(); i++) {
            result.add(fromGraphObject(source.getObject(i)));
        }
        // The result is read-only; an empty source gives an empty unmodifiable list.
        return Collections.unmodifiableList(result);
    }

    public static GraphSkaterStatistics fromGraphObject(JsonObject json) {
        if (json == null) {
            return null;
        }
        GameSkaterStatistics result = new GameSkaterStatistics();
        result.setAssists(json.getInt("assists"));
        result.setBlockedShots(json.getInt("blockedShots"));
        result.setFaceoffPercentage(json.getDouble("faceoffPercentage"));
        result.setGoals(json.getInt("goals"));
        result.setHits(json.getInt("hits"));
        result.setPenaltyInMinutes(json.getInt("penaltyInMinutes"));
        result.setPlusMinus(json.getInt("plusMinus"));
        result.setPoints(json.getInt("points"));
        result.setShots(json.getInt("shots"));
        result.setSkater(RosterEntryMapper.fromGraph(json.getObject("skater")));
        result.setTimeOnIceInSeconds(json.getInt("timeOnIceInSeconds"));
        result.applyDefaults();
        return result;
    }
}
