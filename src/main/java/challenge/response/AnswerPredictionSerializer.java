/*
 * Converts AnswerPredictionHolder objects to and from JSON, keeping the MutationResponse under the
 * key answerPredictionChallenge. toJson takes a fresh object from the storage factory and passes
 * it to writeJson, which maps the payload with ValidationConverter.toGraph. fromJson maps the
 * payload back with ValidationConverter.fromGraph into a new response. serializeBody and parse are
 * the BodyOperation entry points into these static methods.
 */
package challenge.response;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ValidationConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class AnswerPredictionSerializer extends BodyOperation {

    public static JsonObject toJson(AnswerPredictionHolder answerPredictionChallengeResponse) {
        return writeJson(answerPredictionChallengeResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeJson(AnswerPredictionHolder answerPredictionChallengeResponse, MapWriter jsonWriter) {
        // The writer is checked before the null-response test, so the check applies even when
        // nothing will be written.
        Preconditions.checkNotNull(jsonWriter);
        // A null response yields null, not an empty object.
        if (answerPredictionChallengeResponse == null) {
            return null;
        }
		jsonWriter.put("answerPredictionChallenge", ValidationConverter.toGraph(answerPredictionChallengeResponse.getChallenge()));
        return jsonWriter;
    }

    public static AnswerPredictionHolder fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AnswerPredictionResponse response = new AnswerPredictionResponse();
        response.setChallenge(ValidationConverter.fromGraph(jsonObject.getObject("answerPredictionChallenge")));
			
        return response.build();
    }

     @Override
     public String serializeBody(Object body) {
         // A body that is not an AnswerPredictionHolder fails the cast with a ClassCastException.
         return toJsonString((AnswerPredictionHolder)body);
     }

     @Override
     public AnswerPredictionHolder parse(JsonReader reader) {
         return fromJson(reader.readObject());
     }
    public String toJsonString(AnswerPredictionHolder response) {
        return toJson(response).toString();
    }

}
