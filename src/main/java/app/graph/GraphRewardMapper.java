/*
 * Converts between a ChallengeWinner and a storage-factory map with name and rewardDescription
 * entries. toGraphReward creates a MapWriter and delegates to fillGraphReward. fromGraphReward
 * reads both optional strings into a new ChallengeWinnerImpl and calls applyDefaults before
 * returning it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;

/**
 * Converts challenge winners to and from their data map form.
 */
public abstract class GraphRewardMapper extends BodyOperation{

    public static JsonObject toGraphReward(ChallengeWinner winner) {
        MapWriter mapWriter = ScratchConfiguration.getStorageFactory().createObject();
        return fillGraphReward(winner, mapWriter);
    }

    public static JsonObject fillGraphReward(ChallengeWinner winner, MapWriter mapWriter) {
        Preconditions.checkNotNull(mapWriter);

        // The writer goes through checkNotNull first; only after that does a null winner return
        // null, with nothing written to the writer.
        if (winner == null) return null;

        mapWriter.putString("name", winner.getName());
        mapWriter.putString("rewardDescription", winner.getRewardDescription());

        return mapWriter;
    }

    public static ChallengeWinner fromGraphReward(JsonObject jsonObject) {
        if (jsonObject == null) return null;

        ChallengeWinnerImpl challengeWinner = new ChallengeWinnerImpl();

        challengeWinner.setName(jsonObject.optString("name"));
        challengeWinner.setRewardDescription(jsonObject.optString("rewardDescription"));

        challengeWinner.applyDefaults();
        return challengeWinner;
    }

}
