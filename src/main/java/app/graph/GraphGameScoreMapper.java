/*
 * Converts between a Score and a storage-factory map that holds the away and home scores and a
 * scoreType key. toGraphScore creates a MapWriter and delegates to fillGraphScore. fromGraphScore
 * fills a new GameScore and calls applyDefaults.
 */
package app.graph;

import app.codec.BodyOperation;
import app.json.JsonObject;
import app.json.MapWriter;
import app.enums.EnumLookup;
import app.configuration.ScratchConfiguration;
import app.util.Preconditions;

/**
 * Converts game scores to and from their data map form.
 */
public abstract class GraphGameScoreMapper extends BodyOperation{

    public static JsonObject toGraphScore(Score score) {
        MapWriter mapWriter = ScratchConfiguration.getStorageFactory().createObject();
        return fillGraphScore(score, mapWriter);
    }

    public static JsonObject fillGraphScore(Score score, MapWriter mapWriter) {
        Preconditions.checkNotNull(mapWriter);

        if (score == null) return null;

        mapWriter.putInteger("awayTeamScore", score.getAwayTeamScore());
        mapWriter.putInteger("homeTeamScore", score.getHomeTeamScore());
        // The score type is stored as its enum key, so a Score whose getScoreType returns null
        // throws NullPointerException here.
        mapWriter.putString("scoreType", score.getScoreType().getKey());

        return mapWriter;
    }

    public static Score fromGraphScore(JsonObject jsonObject) {
        if (jsonObject == null) return null;

        GameScore gameScore = new GameScore();

        gameScore.setAwayTeamScore(jsonObject.optInteger("awayTeamScore"));
        gameScore.setHomeTeamScore(jsonObject.optInteger("homeTeamScore"));
        // Unlike the optional reads above, scoreType is read with getString, and null is passed as
        // the third EnumLookup argument for keys that match no GameOutcome.
        gameScore.setScoreType(EnumLookup.fromKey(jsonObject.getString("scoreType"), GameOutcome.values(), null));

        gameScore.applyDefaults();
        return gameScore;
    }
}
