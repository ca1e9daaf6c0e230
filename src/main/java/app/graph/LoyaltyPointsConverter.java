/*
 * Converts a LoyaltyInfo to and from a single-key map that holds its loyalty points, and reading
 * builds a GraphOneTimeReward and applies its defaults. A null input gives null in both
 * directions, while fillMap still requires a non-null target map.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class LoyaltyPointsConverter extends BodyOperation {
    public static JsonObject toMap(LoyaltyInfo oneTimeReward) {
        return fillMap(oneTimeReward, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(LoyaltyInfo oneTimeReward, MapWriter mapToUse) {
        Preconditions.checkNotNull(mapToUse);
        if (oneTimeReward == null) {
            return null;
        }

        mapToUse.put("loyaltyPoints", oneTimeReward.getLoyaltyPoints());

        return mapToUse;
    }

    public static LoyaltyInfo fromMap(JsonObject body) {

        if (body == null) {
            return null;
        }

        GraphOneTimeReward graphOneTimeReward = new GraphOneTimeReward();

        // Uses the same key that fillMap writes, so the value survives a round trip.
        graphOneTimeReward.setLoyaltyPoints(body.getInteger("loyaltyPoints"));

        graphOneTimeReward.applyDefaults();

        return graphOneTimeReward;
    }
}
