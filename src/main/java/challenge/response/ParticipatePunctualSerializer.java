/*
 * Converts ParticipatePunctualHolder objects to and from JSON, keeping the DailyQuizChallengeData
 * under the key participateToPunctualChallenge. toJson takes a fresh object from the storage
 * factory and has writeJson fill it through ResultResponseMapper.toGraph. fromJson restores the
 * payload with ResultResponseMapper.fromGraph into a new response. serializeBody and parse are the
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

public class ParticipatePunctualSerializer extends BodyOperation {

    public static JsonObject toJson(ParticipatePunctualHolder participateToPunctualChallengeResponse) {
        return writeJson(participateToPunctualChallengeResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeJson(ParticipatePunctualHolder participateToPunctualChallengeResponse, MapWriter jsonWriter) {
        // The writer check comes before the null test, so it applies even when nothing will be
        // written.
        Preconditions.checkNotNull(jsonWriter);
        // A null response gives null rather than an empty object.
        if (participateToPunctualChallengeResponse == null) {
            return null;
        }
		// This key must match the one fromJson reads, or the payload does not survive a round
		// trip.
		jsonWriter.put("participateToPunctualChallenge", ResultResponseMapper.toGraph(participateToPunctualChallengeResponse.getChallenge()));
        return jsonWriter;
    }

    public static ParticipatePunctualHolder fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ParticipatePunctualResponse response = new ParticipatePunctualResponse();
        response.setChallenge(ResultResponseMapper.fromGraph(jsonObject.getObject("participateToPunctualChallenge")));
			
        return response.build();
    }

     @Override
     public String serializeBody(Object body) {
         // A body that is not a ParticipatePunctualHolder fails the cast with a
         // ClassCastException.
         return toJsonString((ParticipatePunctualHolder)body);
     }

     @Override
     public ParticipatePunctualHolder parse(JsonReader reader) {
         return fromJson(reader.readObject());
     }
    public String toJsonString(ParticipatePunctualHolder response) {
        return toJson(response).toString();
    }

}
