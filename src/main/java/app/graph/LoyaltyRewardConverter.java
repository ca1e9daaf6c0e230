/*
 * Converts a LoyaltyChallenge to and from a JSON-style map holding point values, a participation
 * limit, an id, a date and a reward type. The type is written as its key string and read back by
 * lookup over RewardType values. The date uses putDate on the way out and a shared ISO reader on
 * the way back.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.deeplink2.IsoDateReader;
import app.enums.EnumLookup;
import app.util.Preconditions;

public abstract class LoyaltyRewardConverter extends BodyOperation {

    /**
     * One reader instance, shared by every fromMap call.
     */
    private static IsoDateReader dateReader = new IsoDateReader();
    public static JsonObject toMap(LoyaltyChallenge obj) {
        return writeTo(obj, ScratchConfiguration.getStorageFactory().createObject());
    }

    /**
     * The null map is checked before the null obj; a null challenge yields null.
     */
    public static JsonObject writeTo(LoyaltyChallenge obj, MapWriter map) {
        Preconditions.checkNotNull(map);
        if (obj == null) {
            return null;
        }
        map.putInteger("baseLoyaltyPoints", obj.getBaseLoyaltyPoints());
        map.putDate("date", obj.getDate());
        map.putString("id", obj.getId());
        map.putInteger("maxParticipations", obj.getMaxParticipations());
        map.putInteger("streakLoyaltyPoints", obj.getStreakLoyaltyPoints());
        map.putString("type", obj.getType().getKey());
        return map;
    }

    public static LoyaltyChallenge fromMap(JsonObject map) {
        if (map == null) {
            return null;
        }

        // Builds a EvneRexChallenge. The date written with putDate is read back through the
        // ISO reader.
        EvneRexChallenge obj = new EvneRexChallenge();
        obj.setBaseLoyaltyPoints(map.getInteger("baseLoyaltyPoints"));
        obj.setDate(dateReader.readIsoDate(map,"date"));
        obj.setId(map.optString("id"));
        obj.setMaxParticipations(map.getInteger("maxParticipations"));
        obj.setStreakLoyaltyPoints(map.getInteger("streakLoyaltyPoints"));
        // The type key written by writeTo is matched against RewardType.values(), with null as the
        // last argument.
        obj.setType(EnumLookup.fromKey(map.getString("type"), RewardType.values(), null));
        obj.applyDefaults();
        return obj;

    }
}
