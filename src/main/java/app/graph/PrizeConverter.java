/*
 * Converts a prize pool to and from a map of six values: entry fee, initial and total amounts,
 * participation and winner counts, and the amount split among winners. Reading builds a
 * GraphPoolReward and applies its defaults, and a null input gives null.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PrizeConverter extends BodyOperation {
    public static JsonObject toMap(PrizePool poolReward) {
        return fillMap(poolReward, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillMap(PrizePool poolReward, MapWriter mapToUse) {
        Preconditions.checkNotNull(mapToUse);
        if (poolReward == null) {
            return null;
        }

        // fillMap writes the getters' values as they are, with no derived totals. Each key here
        // must match the one fromMap reads, or that value is lost on a round trip.
        mapToUse.put("entryFee", poolReward.getEntryFee());
        mapToUse.put("initialAmount", poolReward.getInitialAmount());
        mapToUse.put("participationsCount", poolReward.getParticipationsCount());
        mapToUse.put("totalAmount", poolReward.getTotalAmount());
        mapToUse.put("winnersCount", poolReward.getWinnersCount());
        mapToUse.put("winnersSplittedAmount", poolReward.getWinnersSplittedAmount());

        return mapToUse;
    }

    public static PrizePool fromMap(JsonObject body) {

        if (body == null) {
            return null;
        }

        GraphPoolReward graphPoolReward = new GraphPoolReward();

        // Each value is read back with getInteger under the key it was written with.
        graphPoolReward.setEntryFee(body.getInteger("entryFee"));
        graphPoolReward.setInitialAmount(body.getInteger("initialAmount"));
        graphPoolReward.setParticipationsCount(body.getInteger("participationsCount"));
        graphPoolReward.setTotalAmount(body.getInteger("totalAmount"));
        graphPoolReward.setWinnersCount(body.getInteger("winnersCount"));
        graphPoolReward.setWinnersSplittedAmount(body.getInteger("winnersSplittedAmount"));

        graphPoolReward.applyDefaults();

        return graphPoolReward;
    }
}
