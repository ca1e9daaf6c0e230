/*
 * Converts between a VoteCount and a storage-factory map with code and totalVotes entries.
 * toGraphVote creates a MapWriter and delegates to fillGraphVote. fromGraphVote reads both
 * optional values into a new GraphPredictorTeam and calls applyDefaults before returning it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.MapWriter;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;

/**
 * Converts vote counts to and from their data map form.
 */
public abstract class GraphVoteMapper extends BodyOperation{

    public static JsonObject toGraphVote(VoteCount vote) {
        MapWriter mapWriter = ScratchConfiguration.getStorageFactory().createObject();
        return fillGraphVote(vote, mapWriter);
    }

    public static JsonObject fillGraphVote(VoteCount vote, MapWriter mapWriter) {
        Preconditions.checkNotNull(mapWriter);

        // The writer goes through checkNotNull before the vote is looked at; a null vote then
        // returns null with nothing written.
        if (vote == null) return null;

        mapWriter.putString("code", vote.getCode());
        mapWriter.putInteger("totalVotes", vote.getTotalVotes());

        return mapWriter;
    }

    public static VoteCount fromGraphVote(JsonObject jsonObject) {
        if (jsonObject == null) return null;

        GraphPredictorTeam voteCount = new GraphPredictorTeam();

        voteCount.setCode(jsonObject.optString("code"));
        voteCount.setTotalVotes(jsonObject.optInteger("totalVotes"));

        voteCount.applyDefaults();
        return voteCount;
    }

}
