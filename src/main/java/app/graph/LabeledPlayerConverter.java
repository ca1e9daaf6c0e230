/*
 * Converts LabeledGamePlayer values, singly or as lists, to and from JSON-style maps, passing the
 * nested game player through RosterEntryMapper. Reading builds a ChallengeQuestionAnswer for each
 * entry, and lists read back are unmodifiable.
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

public abstract class LabeledPlayerConverter extends BodyOperation {

    /**
     * A null list gives null, not an empty array. Otherwise there is one entry per item in list
     * order; for example, three players give a three-entry array.
     */
    public static DataList toArray(List<LabeledGamePlayer> items) {
        if (items == null) {
            return null;
        }
        DataListBuilder arr = ScratchConfiguration.getStorageFactory().createArray();
        for (LabeledGamePlayer obj : items) {
            arr.add(toMap(obj));
        }
        return arr;
    }

    public static JsonObject toMap(LabeledGamePlayer obj) {
        return writeTo(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The map is checked before obj, so a null map fails even when obj is null.
     */
    public static JsonObject writeTo(LabeledGamePlayer obj, MapWriter map) {
        Preconditions.checkNotNull(map);
        if (obj == null) {
            return null;
        }
        map.putObject("gamePlayer", RosterEntryMapper.toGraph(obj.getGamePlayer()));
        map.putString("id", obj.getId());
        map.putBoolean("isNone", obj.getIsNone());
        map.putString("label", obj.getLabel());
        return map;
    }

    /**
     * Returns a raw List wrapped by Collections.unmodifiableList, so callers can't add or remove
     * entries. If map.get(i) returns null, that slot holds null because fromMap passes null
     * through.
     */
    public static List fromArray(DataList map) {
        if (map == null) {
            return null;
        }
        List<LabeledGamePlayer> result = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            result.add(fromMap(map.get(i)));
        }
        return Collections.unmodifiableList(result);
    }

    public static LabeledGamePlayer fromMap(JsonObject map) {
        if (map == null) {
            return null;
        }

        ChallengeQuestionAnswer obj = new ChallengeQuestionAnswer();
        obj.setGamePlayer(RosterEntryMapper.fromGraph(map.getObject("gamePlayer")));
        obj.setId(map.optString("id"));
        obj.setIsNone(map.getBoolean("isNone"));
        obj.setLabel(map.optString("label"));
        obj.applyDefaults();
        return obj;

    }
}
