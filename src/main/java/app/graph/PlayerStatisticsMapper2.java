/*
 * Converts a PlayerRoster to and from a JSON object with two arrays, "goalies" and "skaters", each
 * converted by GraphPlayerMapper; toMap fills a fresh storage-factory object through populate, and
 * fromMap builds a GraphRoster and applies its defaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PlayerStatisticsMapper2 extends BodyOperation {

    public static JsonObject toMap(PlayerRoster source) {
        return populate(source, ScratchConfiguration.getStorageFactory().createObject());
    }


    public static JsonObject populate(PlayerRoster source, MapWriter target) {
        Preconditions.checkNotNull(target);
        // The target is checked before the source, so a null roster with a valid target returns
        // null instead of the target.
        if (source == null) return null;

        target.putArray("goalies", GraphPlayerMapper.toGraphPlayerList(source.getGoalies()));
        target.putArray("skaters", GraphPlayerMapper.toGraphPlayerList(source.getSkaters()));

        return target;
    }


    public static PlayerRoster fromMap(JsonObject source) {

        if (source == null) return null;

        GraphRoster rv = new GraphRoster();
        rv.setGoalies(GraphPlayerMapper.fromGraphPlayerList(source.getArray("goalies")));
        rv.setSkaters(GraphPlayerMapper.fromGraphPlayerList(source.getArray("skaters")));

        rv.applyDefaults();
        return rv;
    }

}
