/*
 * Converts a prediction-challenge answer response to and from a JSON object that holds one nested
 * userPredictionChallengeAnswer object. Writing runs toJsonString, then serialize, then
 * serializeInto, which maps the LabeledGamePlayer through LabeledPlayerConverter.toMap into a
 * writer from the configured storage factory. Reading runs parse and then deserialize, which maps
 * the object back with LabeledPlayerConverter.fromMap and sets it on a new
 * UserPredictionChallengeAnswerResponse.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.LabeledPlayerConverter;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class UserPredictionChallengeAnswerAdapter extends BodyOperation {
    public static JsonObject serialize(HasUserPredictionChallengeAnswer fetchUserPredictionChallengeAnswerResponse) {
        return serializeInto(fetchUserPredictionChallengeAnswerResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject serializeInto(HasUserPredictionChallengeAnswer fetchUserPredictionChallengeAnswerResponse, MapWriter writer) {
        // This check runs before the null-response return, so the writer is checked on every call.
        Preconditions.checkNotNull(writer);
        if (fetchUserPredictionChallengeAnswerResponse == null)
            return null;

        writer.putObject("userPredictionChallengeAnswer", LabeledPlayerConverter.toMap(fetchUserPredictionChallengeAnswerResponse.getUserPredictionChallengeAnswer()));

        return writer;
    }

    public static HasUserPredictionChallengeAnswer deserialize(JsonObject json) {
        if (json == null)
            return null;

        // The response is filled through its setter rather than its Builder; either way the result
        // is the same instance that build returns.
        UserPredictionChallengeAnswerResponse response = new UserPredictionChallengeAnswerResponse();
        response.setUserPredictionChallengeAnswer(LabeledPlayerConverter.fromMap(json.getObject("userPredictionChallengeAnswer")));

        return response.build();
    }

    @Override
    public String serializeBody(Object object) {
        return toJsonString((HasUserPredictionChallengeAnswer)object);
    }

    @Override
    public HasUserPredictionChallengeAnswer parse(JsonReader reader) {
        return deserialize(reader.readObject());
    }

    public static String toJsonString(HasUserPredictionChallengeAnswer fetchUserPredictionChallengeAnswerResponse) {
        return serialize(fetchUserPredictionChallengeAnswerResponse).toString();
    }
}
