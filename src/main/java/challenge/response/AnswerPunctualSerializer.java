/*
 * Converts AnswerPunctualHolder objects to and from JSON, keeping the DailyQuizChallengeData under
 * the key answerPunctualChallenge. toJson creates a new object from the storage factory and has
 * writeJson fill it through ResultResponseMapper.toGraph. fromJson rebuilds the payload with
 * ResultResponseMapper.fromGraph and puts it into a new response. serializeBody and parse route
 * BodyOperation calls into these methods.
 */
package challenge.response;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ResultResponseMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class AnswerPunctualSerializer extends BodyOperation {

    public static JsonObject toJson(AnswerPunctualHolder answerPunctualChallengeResponse) {
        return writeJson(answerPunctualChallengeResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeJson(AnswerPunctualHolder answerPunctualChallengeResponse, MapWriter jsonWriter) {
        // The writer check runs first, so it applies even when the response is null.
        Preconditions.checkNotNull(jsonWriter);
        // A null response gives null rather than an empty JSON object.
        if (answerPunctualChallengeResponse == null) {
            return null;
        }
		jsonWriter.put("answerPunctualChallenge", ResultResponseMapper.toGraph(answerPunctualChallengeResponse.getChallenge()));
        return jsonWriter;
    }

    public static AnswerPunctualHolder fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AnswerPunctualResponse response = new AnswerPunctualResponse();
        response.setChallenge(ResultResponseMapper.fromGraph(jsonObject.getObject("answerPunctualChallenge")));
			
        return response.build();
    }

     @Override
     public String serializeBody(Object body) {
         // Any body that is not an AnswerPunctualHolder fails the cast with a ClassCastException.
         return toJsonString((AnswerPunctualHolder)body);
     }

     @Override
     public AnswerPunctualHolder parse(JsonReader reader) {
         return fromJson(reader.readObject());
     }
    public String toJsonString(AnswerPunctualHolder response) {
        return toJson(response).toString();
    }

}
