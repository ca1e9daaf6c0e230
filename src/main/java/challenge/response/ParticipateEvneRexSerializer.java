/*
 * Converts ParticipateEvneRexHolder objects to and from JSON. toJson takes a fresh object from the
 * storage factory and hands it to writeJson, which converts the Response2 payload with
 * ResultMapper.toMap. fromJson reads the payload back with ResultMapper.readFrom into a new
 * ParticipateEvneRexResponse. Unlike the other serializers here, it uses ResultMapper's toMap and
 * readFrom pair instead of toGraph and fromGraph. serializeBody and parse route BodyOperation
 * calls into these static methods.
 */
package challenge.response;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.ResultMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * The result is stored under "participateToEvneRexChallenge". writeJson and fromJson must
 * agree on that key, or the result is lost in a round trip.
 */
public class ParticipateEvneRexSerializer extends BodyOperation {

    public static JsonObject toJson(ParticipateEvneRexHolder participateToEvneRexChallengeResponse) {
        return writeJson(participateToEvneRexChallengeResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject writeJson(ParticipateEvneRexHolder participateToEvneRexChallengeResponse, MapWriter jsonWriter) {
        // The writer is checked before the null-response test, so the check applies even when the
        // response is null.
        Preconditions.checkNotNull(jsonWriter);
        // A null response yields null, not an empty object, and toJson passes that null straight
        // back to its caller.
        if (participateToEvneRexChallengeResponse == null) {
            return null;
        }
		jsonWriter.put("participateToEvneRexChallenge", ResultMapper.toMap(participateToEvneRexChallengeResponse.getChallenge()));
        return jsonWriter;
    }

    public static ParticipateEvneRexHolder fromJson(JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ParticipateEvneRexResponse response = new ParticipateEvneRexResponse();
        response.setChallenge(ResultMapper.readFrom(jsonObject.getObject("participateToEvneRexChallenge")));
			
        return response.build();
    }

     @Override
     public String serializeBody(Object body) {
         // Any body that is not a ParticipateEvneRexHolder fails the cast with a
         // ClassCastException.
         return toJsonString((ParticipateEvneRexHolder)body);
     }

     @Override
     public ParticipateEvneRexHolder parse(JsonReader reader) {
         return fromJson(reader.readObject());
     }
    public String toJsonString(ParticipateEvneRexHolder response) {
        return toJson(response).toString();
    }

}
