/*
 * Converts ClaimFreeDailyQuizHolder objects to and from JSON, keeping the MessageResult under the
 * key claimFreeDailyQuizChallenge. toJson takes a fresh object from the storage factory and passes
 * it to writeJson, which maps the payload with
 * PunctualChallengeParticipationPayloadConverter.toGraph. fromJson maps it back with the same
 * converter's fromGraph into a new response. serializeBody and parse are the BodyOperation entry
 * points into these static methods.
 */
package challenge.response;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.PunctualChallengeParticipationPayloadConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class ClaimFreeDailyQuizSerializer extends BodyOperation {

    public static JsonObject toJson(ClaimFreeDailyQuizHolder claimFreeDailyQuizResponse) {
        return writeJson(claimFreeDailyQuizResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeJson(ClaimFreeDailyQuizHolder claimFreeDailyQuizResponse, MapWriter jsonWriter) {
        // The writer check runs before the null-response test, so it applies even when nothing is
        // written.
        Preconditions.checkNotNull(jsonWriter);
        // A null response yields null rather than an empty object.
        if (claimFreeDailyQuizResponse == null) {
            return null;
        }
		// The key written here must match the key fromJson reads, or the payload does not survive
		// a round trip.
		jsonWriter.put("claimFreeDailyQuizChallenge", PunctualChallengeParticipationPayloadConverter.toGraph(claimFreeDailyQuizResponse.getChallenge()));
        return jsonWriter;
    }

    public static ClaimFreeDailyQuizHolder fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ClaimFreeDailyQuizResponse response = new ClaimFreeDailyQuizResponse();
        response.setChallenge(PunctualChallengeParticipationPayloadConverter.fromGraph(jsonObject.getObject("claimFreeDailyQuizChallenge")));
			
        return response.build();
    }

     @Override
     public String serializeBody(Object body) {
         // A body that is not a ClaimFreeDailyQuizHolder fails the cast with a ClassCastException.
         return toJsonString((ClaimFreeDailyQuizHolder)body);
     }

     @Override
     public ClaimFreeDailyQuizHolder parse(JsonReader reader) {
         return fromJson(reader.readObject());
     }
    public String toJsonString(ClaimFreeDailyQuizHolder response) {
        return toJson(response).toString();
    }

}
