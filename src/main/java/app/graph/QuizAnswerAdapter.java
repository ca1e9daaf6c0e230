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
     * One parser instance shared by every fromMap call in this class.
     */
    static private IsoDateParser dateConverter = new IsoDateParser();

    public static JsonObject toMap(final Participation instance) {
        final MapWriter content = ScratchConfiguration.getStorageFactory().createWriter();
        return writeTo(instance, content);
    }

    /**
     * content is checked before instance, so a null writer fails even when instance is null. With
     * a null instance nothing is written and null is returned.
     */
    public static JsonObject writeTo(final Participation instance, final MapWriter content) {
        Preconditions.requireNonNull(content);
        if (instance == null) {
            return null;
        }

        content.writeObject("answer", IdLabelMapper.toGraph(instance.getAnswer())); // answer
        content.writeBoolean("answerIsCorrect", instance.getAnswerIsCorrect()); // answerIsCorrect
        // Dates are read back through dateConverter in fromMap, so the format written by writeDate
        // must be one that readIsoDate accepts.
        content.writeDate("answeredAt", instance.getAnsweredAt()); // answeredAt
        content.writeObject("dailyQuizChallenge", DailyQuizChallengeMapper.toMap(instance.getDailyQuizChallenge())); // dailyQuizChallenge
        content.writeObject("dailyQuizUserChallenge", LoyaltyStatusMapper.toGraph(instance.getDailyQuizUserChallenge())); // dailyQuizUserChallenge
        content.writeDate("expiresAt", instance.getExpiresAt()); // expiresAt
        content.writeString("id", instance.getId()); // id
        content.writeObject("predictionChallenge", PredictionMapper.toMap(instance.getPredictionChallenge())); // predictionChallenge
        content.writeObject("punctualChallenge", PunctualChallengeJson.toJson(instance.getPunctualChallenge())); // punctualChallenge
        content.writeObject("question", GraphQuestionMapper.toGraph(instance.getQuestion())); // question
        return content;
    }

    /**
     * Returns null for a null map. Nested objects go through their own mappers, using the same
     * keys that writeTo writes. applyDefaults runs last, after every field is set.
     */
    public static Participation fromMap(final JsonObject map) {
        if (map == null) {
            return null;
        }
        final GraphParticipation result = new GraphParticipation();
        result.setAnswer(IdLabelMapper.fromGraph(map.getObject("answer")));
        result.setAnswerIsCorrect(map.getBoolean("answerIsCorrect"));
        result.setAnsweredAt(dateConverter.readIsoDate(map, "answeredAt"));
        result.setDailyQuizChallenge(DailyQuizChallengeMapper.fromMap(map.getObject("dailyQuizChallenge")));
        result.setDailyQuizUserChallenge(LoyaltyStatusMapper.fromGraph(map.getObject("dailyQuizUserChallenge")));
        result.setExpiresAt(dateConverter.readIsoDate(map, "expiresAt"));
        result.setId(map.getString("id"));
        result.setPredictionChallenge(PredictionMapper.fromMap(map.getObject("predictionChallenge")));
        result.setPunctualChallenge(PunctualChallengeJson.fromJson(map.getObject("punctualChallenge")));
        result.setQuestion(GraphQuestionMapper.fromGraph(map.getObject("question")));
        result.applyDefaults();
        return result;
    }

}
