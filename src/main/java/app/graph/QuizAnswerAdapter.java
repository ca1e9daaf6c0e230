/*
 * Converts a Participation2 to a JSON object and back using ten keys. The id and the correctness
 * flag are plain values. The two dates go through the map writer and a shared ISO date parser.
 * Each nested challenge, answer and question goes through its own mapper's matching write and read
 * methods. fromMap fills a new GraphParticipation from every key that writeTo emits and applies
 * its defaults before returning it. Both directions return null for a null input.
 */
package app.graph;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.deeplink2.IsoDateParser;
import app.json.JsonObject;
import app.json.MapWriter;
import app.util.Preconditions;

/**
 * Converts participations to and from JSON maps.
 */
public abstract class QuizAnswerAdapter extends BodyOperation {

    /**
     * One parser instance, shared by every fromMap call, for reading answeredAt and expiresAt.
     */
    static private IsoDateParser dateConverter = new IsoDateParser();

    public static JsonObject toMap(final Participation2 instance) {
        final MapWriter content = ScratchConfiguration.getStorageFactory().createObject();
        return writeTo(instance, content);
    }

    public static JsonObject writeTo(final Participation2 instance, final MapWriter content) {
        // The writer is required even when instance is null; a null instance returns null with
        // nothing written.
        Preconditions.requireNonNull(content);
        if (instance == null) {
            return null;
        }

        content.putObject("answer", IdLabelMapper.toGraph(instance.getAnswer())); // answer
        content.putBoolean("answerIsCorrect", instance.getAnswerIsCorrect()); // answerIsCorrect
        content.putDate("answeredAt", instance.getAnsweredAt()); // answeredAt
        content.putObject("dailyQuizChallenge", DailyQuizChallengeMapper.toMap(instance.getDailyQuizChallenge())); // dailyQuizChallenge
        content.putObject("dailyQuizUserChallenge", LoyaltyStatusMapper.toGraph(instance.getDailyQuizUserChallenge())); // dailyQuizUserChallenge
        content.putDate("expiresAt", instance.getExpiresAt()); // expiresAt
        content.writeString("id", instance.getId()); // id
        content.putObject("predictionChallenge", PredictionMapper.toMap(instance.getPredictionChallenge())); // predictionChallenge
        content.putObject("punctualChallenge", PunctualChallengeJson.toJson(instance.getPunctualChallenge())); // punctualChallenge
        content.putObject("question", GraphQuestionMapper.toGraph(instance.getQuestion())); // question
        return content;
    }

    public static Participation2 fromMap(final JsonObject map) {
        if (map == null) {
            return null;
        }
        final GraphParticipation result = new GraphParticipation();
        result.setAnswer(IdLabelMapper.fromGraph(map.getObject("answer")));
        result.setAnswerIsCorrect(map.getBoolean("answerIsCorrect"));
        // Reads the date with the shared parser, the counterpart of putDate in writeTo.
        result.setAnsweredAt(dateConverter.readIsoDate(map, "answeredAt"));
        result.setDailyQuizChallenge(DailyQuizChallengeMapper.fromMap(map.getObject("dailyQuizChallenge")));
        result.setDailyQuizUserChallenge(LoyaltyStatusMapper.fromGraph(map.getObject("dailyQuizUserChallenge")));
        result.setExpiresAt(dateConverter.readIsoDate(map, "expiresAt"));
        result.setId(map.getString("id"));
        result.setPredictionChallenge(PredictionMapper.fromMap(map.getObject("predictionChallenge")));
        result.setPunctualChallenge(PunctualChallengeJson.fromJson(map.getObject("punctualChallenge")));
        result.setQuestion(GraphQuestionMapper.fromGraph(map.getObject("question")));
        // Called after every setter, so the defaults see the fields read from the map.
        result.applyDefaults();
        return result;
    }

}
