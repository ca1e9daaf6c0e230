/*
 * Converts a Response2 to and from a JSON object with a "messages" array, a nested "result" object
 * and a "successful" flag. MessageConverter and ChallengeConverter2 handle the messages and the
 * result. readFrom rebuilds a ChallengeParticipationPayload from the same keys and applies its
 * defaults before returning it.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class ResultMapper extends BodyOperation {

  public static JsonObject toMap(Response2 response) {
    MapWriter output = ScratchConfiguration.getStorageFactory().createObject();
    return ResultMapper.writeInto(response, output);
  }

  public static JsonObject writeInto(Response2 response, MapWriter output) {
    // The output is checked first. A null response then returns null and leaves output unwritten.
    Preconditions.checkNotNull(output);
    if (response == null) return null;
    output.putArray("messages", MessageConverter.toGraphArray(response.getMessages()));
    output.putObject("result", ChallengeConverter2.toJsonObject(response.getResult()));
    output.putBoolean("successful", response.getSuccessful());
    return output;
  }

  public static Response2 readFrom(JsonObject source) {
    if (source == null) return null;
    ChallengeParticipationPayload target = new ChallengeParticipationPayload();
    target.setMessages(MessageConverter.fromGraphArray(source.getArray("messages")));
    target.setResult(ChallengeConverter2.fromJsonObject(source.getObject("result")));
    target.setSuccessful(source.getBoolean("successful"));
    target.applyDefaults();
    return target;
  }
}
