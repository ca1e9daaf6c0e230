/*
 * Maps a set of predictor responses to and from a flat JSON object with snake_case keys: id,
 * score_mtl, score_opp, game_end, goalie_stop, first_goal and q1 to q6. toJsonObject takes a fresh
 * object from the storage factory and fills it through writeTo. fromJsonObject reads the same keys
 * into a new PredictorResponses. Both methods must keep identical key names and value kinds, or
 * values will not survive a write-then-read round trip.
 */
package app.predictor;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PredictorResponsesConverter extends BodyOperation {

    public static JsonObject toJsonObject(PredictorResponsesBase predictorResponses) {
        return PredictorResponsesConverter.writeTo(predictorResponses, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeTo(PredictorResponsesBase responses, MapWriter mapWriter) {
        Preconditions.checkNotNull(mapWriter);
        // A null responses object returns null with nothing written, so PredictorGameConverter
        // then passes null as the "game" value.
        if (responses == null) return null;
        // The primitive fields use setInt, while q4 to q6 use setInteger to match their nullable
        // Integer type.
        mapWriter.setInt("id", responses.getId());
        mapWriter.setInt("score_mtl", responses.getScoreMtl());
        mapWriter.setInt("score_opp", responses.getScoreOpp());
        mapWriter.setInt("game_end", responses.getGameEnd());
        mapWriter.setInt("goalie_stop", responses.getGoalieStop());
        mapWriter.setString("first_goal", responses.getFirstGoal());

        mapWriter.setString("q1", responses.getQuestion1());
        mapWriter.setString("q2", responses.getQuestion2());
        mapWriter.setString("q3", responses.getQuestion3());
        mapWriter.setInteger("q4", responses.getQuestion4());
        mapWriter.setInteger("q5", responses.getQuestion5());
        mapWriter.setInteger("q6", responses.getQuestion6());

        return mapWriter;
    }

    public static PredictorResponsesBase fromJsonObject(JsonObject jsonObject) {
        if (jsonObject == null) return null;

        final PredictorResponses responses = new PredictorResponses();

        // Each key and getter kind here mirrors writeTo; renaming a key on one side only breaks
        // the round trip.
        responses.setId(jsonObject.getInt("id"));
        responses.setScoreMtl(jsonObject.getInt("score_mtl"));
        responses.setScoreOpp(jsonObject.getInt("score_opp"));
        responses.setGameEnd(jsonObject.getInt("game_end"));
        responses.setGoalieStop(jsonObject.getInt("goalie_stop"));
        responses.setFirstGoal(jsonObject.getString("first_goal"));

        responses.setQuestion1(jsonObject.getString("q1"));
        responses.setQuestion2(jsonObject.getString("q2"));
        responses.setQuestion3(jsonObject.getString("q3"));
        responses.setQuestion4(jsonObject.getInteger("q4"));
        responses.setQuestion5(jsonObject.getInteger("q5"));
        responses.setQuestion6(jsonObject.getInteger("q6"));

        // finish returns the same instance, so its result is not needed.
        responses.finish();
        return responses;
    }
}
