package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Reads and writes the nested prediction under the single key "challenge".
 */
public abstract class ChallengeMapper extends BodyOperation {

    /**
     * Generates JsonObject from ChallengeSource
     *
     * @param source the ChallengeSource object
     * @return the generated JsonObject, or null if source is null
     */
    public static JsonObject toMap(ChallengeSource source) {
        // Takes its writer from the storage factory on every call.
        return toMap (source, ScratchConfiguration.getStorageFactory().createObject());
    }
    /**
     * Writes ChallengeSource into the given writer
     *
     * @param source the ChallengeSource object
     * @param output the writer to fill
     * @return output, or null if source is null
     */
    public static JsonObject toMap(ChallengeSource source,
            MapWriter output) {
        // Checked before the null-source test, so a null writer throws even when source is null.
        Preconditions.requireNonNull(output);
        if (source == null) {
            return null;
        }
        output.putObject("challenge", PredictionMapper.toMap(source.getChallenge()));
        return output;
    }

    /**
     * Transform the given JsonObject into a ChallengeSource
     *
     * @param source the JsonObject object to read from
     * @return the generated ChallengeSource, or null if source is null
     */
    public static ChallengeSource fromMap(JsonObject source) {
        if (source == null) {
            return null;
        }
        ChallengeCard output = new ChallengeCard();
        output.setChallenge(PredictionMapper.fromMap(source.getObject("challenge")));
        // Runs after the field is set, so any defaults see the value just read.
        output.applyDefaults();
        return output;
    }

}
