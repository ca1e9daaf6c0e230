/*
 * Converts AnswerSurveyHolder objects to and from JSON, keeping the DailyQuizChallengeData under
 * the key answerSurveyChallenge. toJson takes a fresh object from the storage factory and lets
 * writeJson fill it through ResultResponseMapper.toGraph. fromJson reads the payload back with
 * ResultResponseMapper.fromGraph into a new response. serializeBody and parse are the
 * BodyOperation entry points into these methods.
 */
package challenge.response;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ResultResponseMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class AnswerSurveySerializer extends BodyOperation {

    public static JsonObject toJson(AnswerSurveyHolder answerSurveyChallengeResponse) {
        return writeJson(answerSurveyChallengeResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeJson(AnswerSurveyHolder answerSurveyChallengeResponse, MapWriter jsonWriter) {
        // The writer is checked before the null test, so the check holds even when nothing is
        // written.
        Preconditions.checkNotNull(jsonWriter);
        // A null response yields null, not an empty object.
        if (answerSurveyChallengeResponse == null) {
            return null;
        }
		jsonWriter.put("answerSurveyChallenge", ResultResponseMapper.toGraph(answerSurveyChallengeResponse.getChallenge()));
        return jsonWriter;
    }

    public static AnswerSurveyHolder fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AnswerSurveyResponse response = new AnswerSurveyResponse();
        response.setChallenge(ResultResponseMapper.fromGraph(jsonObject.getObject("answerSurveyChallenge")));
			
        return response.build();
    }

     @Override
     public String serializeBody(Object body) {
         // A body of any other type than AnswerSurveyHolder fails the cast with a
         // ClassCastException.
         return toJsonString((AnswerSurveyHolder)body);
     }

     @Override
     public AnswerSurveyHolder parse(JsonReader reader) {
         return fromJson(reader.readObject());
     }
    public String toJsonString(AnswerSurveyHolder response) {
        return toJson(response).toString();
    }

}
