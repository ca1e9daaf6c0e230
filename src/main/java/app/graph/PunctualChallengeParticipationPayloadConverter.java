package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Maps MessageResult under messages, result and successful. Reading always builds a
 * DailyQuizChallengePayload.
 */
public abstract class PunctualChallengeParticipationPayloadConverter extends BodyOperation {

    /**
     * Returns the object representation of the given {@code MessageResult}, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static JsonObject toGraph(MessageResult source) {
        MapWriter builder = ScratchConfiguration.getStorageFactory().createObject();
        return populateGraph(source, builder);
    }

    public static JsonObject populateGraph(MessageResult source, MapWriter writer) {
        // The writer is checked before source, so a null writer fails even for a null source.
        Preconditions.requireNonNull(writer);
        if (source == null) {
            return null;
        }
        // Key names must match those read in fromGraph, or values are lost on a round trip.
        writer.putArray("messages", MessageConverter.toGraphArray(source.getMessages()));
        writer.putObject("result", LoyaltyStatusMapper.toGraph(source.getResult()));
        writer.putBoolean("successful", source.getSuccessful());
        return writer;
    }

    /**
     * Returns the {@code MessageResult} read from the given object, or {@code null} if it is {@code null}.
     *
     * @param source   the instance to convert
     */
    public static MessageResult fromGraph(JsonObject source) {
        if (source == null) {
            return null;
        }
        DailyQuizChallengePayload result = new DailyQuizChallengePayload();
        result.setMessages(MessageConverter.fromGraphArray(source.getArray("messages")));
        result.setResult(LoyaltyStatusMapper.fromGraph(source.getJsonObject("result")));
        result.setSuccessful(source.getBoolean("successful"));
        // Runs only after all three fields are set.
        result.applyDefaults();
        return result;
    }

}
