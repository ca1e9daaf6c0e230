/*
 * Converts a QuizPrompt to and from a JSON object, one key per property. toMap fills a fresh
 * storage-factory object through populate. fromMap reads the same keys into a new ChallengeCopy
 * and applies its defaults. Nested answer and question objects go through LabeledPlayerConverter
 * and PollMapper in both directions, so the two sides stay symmetric only while those converters
 * do.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

public abstract class PredictionMapper extends BodyOperation {

    /**
     * One static parser is shared by every fromMap call to read the "expiresAt" date.
     */
    private static IsoDateParser dateReader = new IsoDateParser();


    public static JsonObject toMap(QuizPrompt source) {
        return populate(source, ScratchConfiguration.getStorageFactory().createObject());
    }


    public static JsonObject populate(QuizPrompt source, MapWriter target) {
        Preconditions.checkNotNull(target);
        if (source == null) return null;

        target.putObject("correctAnswer", LabeledPlayerConverter.toMap(source.getCorrectAnswer()));
        target.putDate("expiresAt", source.getExpiresAt());
        target.putString("id", source.getId());
        target.putBoolean("isAnswersGamePlayers", source.getIsAnswersGamePlayers());
        target.putBoolean("isClosed", source.getIsClosed());
        target.putInt("loyaltyPoints", source.getLoyaltyPoints());
        target.putObject("question", PollMapper.toMap(source.getQuestion()));
        target.putString("trackingId", source.getTrackingId());
        // The type is stored by its key, or null when absent, and fromMap matches that key against
        // the PredictionKind values.
        target.putString("type", source.getType() != null ? source.getType().getKey() : null);

        return target;
    }


    public static QuizPrompt fromMap(JsonObject source) {
        if (source == null) return null;

        ChallengeCopy rv = new ChallengeCopy();
        rv.setCorrectAnswer(LabeledPlayerConverter.fromMap(source.getObject("correctAnswer")));
        rv.setExpiresAt(dateReader.readIsoDate(source, "expiresAt"));
        rv.setId(source.getStringOrNull("id"));
        rv.setIsAnswersGamePlayers(source.getBooleanOrNull("isAnswersGamePlayers"));
        rv.setIsClosed(source.getBooleanOrNull("isClosed"));
        rv.setLoyaltyPoints(source.getIntegerOrNull("loyaltyPoints"));
        rv.setQuestion(PollMapper.fromMap(source.getObject("question")));
        rv.setTrackingId(source.getStringOrNull("trackingId"));
        rv.setType(EnumLookup.fromKey(
            source.getString("type"), PredictionKind.values(), null));

        // Defaults are applied only after every field is set, so they see the values read from the
        // map.
        rv.applyDefaults();
        return rv;
    }

}
