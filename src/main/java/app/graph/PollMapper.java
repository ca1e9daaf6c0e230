package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * The keys answers, id, mostPopularAnswerId and title must match between toMap and fromMap.
 */
public abstract class PollMapper extends BodyOperation {

    /**
     * Generates JsonObject from ChallengeQuestion
     *
     * @param source the ChallengeQuestion object
     * @return the generated JsonObject, or null if source is null
     */
    public static JsonObject toMap(ChallengeQuestion source) {
        return toMap (source, ScratchConfiguration.getStorageFactory().createObject());
    }
    /**
     * Writes ChallengeQuestion into the given writer
     *
     * @param source the ChallengeQuestion object
     * @param output the writer to fill
     * @return output, or null if source is null
     */
    public static JsonObject toMap(ChallengeQuestion source,
            MapWriter output) {
        // Checked before the null-source test, so a null writer throws even when source is null.
        Preconditions.requireNonNull(output);
        if (source == null) {
            return null;
        }
        // Answers are written as an array through LabeledPlayerConverter, which fromArray reads
        // back.
        output.putArray("answers", LabeledPlayerConverter.toArray(source.getAnswers()));
        output.putString("id", source.getId());
        output.putString("mostPopularAnswerId", source.getMostPopularAnswerId());
        output.putString("title", source.getTitle());
        return output;
    }

    /**
     * Transform the given JsonObject into a ChallengeQuestion
     *
     * @param source the JsonObject object to read from
     * @return the generated ChallengeQuestion, or null if source is null
     */
    public static ChallengeQuestion fromMap(JsonObject source) {
        if (source == null) {
            return null;
        }
        PredictionChallengeQuestion output = new PredictionChallengeQuestion();
        output.setAnswers(LabeledPlayerConverter.fromArray(source.getArray("answers")));
        output.setId(source.getString("id"));
        output.setMostPopularAnswerId(source.getString("mostPopularAnswerId"));
        output.setTitle(source.getString("title"));
        // Runs after all four fields are read, so defaults see the loaded values.
        output.applyDefaults();
        return output;
    }

}
