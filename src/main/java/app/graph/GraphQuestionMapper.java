/*
 * Static conversions between a QuizQuestion and a JSON object, using the same keys in both
 * directions: answers, id, imageUrl, sequentialId, title, type and typeV2. Answers go through
 * IdLabelMapper, and the two enum values travel as their keys.
 */
package app.graph;

import app.codec.BodyOperation;
import app.util.Preconditions;
import app.configuration.ScratchConfiguration;
import app.enums.EnumLookup;
import app.json.JsonObject;
import app.json.MapWriter;

public abstract class GraphQuestionMapper extends BodyOperation {
    public static JsonObject toGraph(QuizQuestion quizQuestion) {
        return GraphQuestionMapper.fillGraph(quizQuestion, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject fillGraph(QuizQuestion quizQuestion, final MapWriter amzWriter) {
        // The writer is checked before the null-question test, so a null writer fails even when
        // quizQuestion is null. A null question leaves the writer untouched and returns null.
        Preconditions.checkNotNull(amzWriter);
        if (quizQuestion == null) {
            return null;
        }
        else {
            amzWriter.putList("answers", IdLabelMapper.toGraphList(quizQuestion.getAnswers()));
            amzWriter.putString("id", quizQuestion.getId());
            amzWriter.putString("imageUrl", quizQuestion.getImageUrl());
            amzWriter.putNumber("sequentialId", quizQuestion.getSequentialId());
            amzWriter.putString("title", quizQuestion.getTitle());
            amzWriter.putString("type", (quizQuestion.getType() != null) ? quizQuestion.getType().getKey() : null);
            amzWriter.putString("typeV2", (quizQuestion.getTypeV2() != null) ? quizQuestion.getTypeV2().getKey() : null);
            return amzWriter;
        }
    }

    public static QuizQuestion fromGraph(final JsonObject jsonQuestion) {
        if (jsonQuestion == null) {
            return null;
        }
        final Question question = new Question();
        question.setAnswers(IdLabelMapper.fromGraphList(jsonQuestion.getList("answers")));
        question.setId(jsonQuestion.optString("id"));
        question.setImageUrl(jsonQuestion.optString("imageUrl"));
        question.setSequentialId(jsonQuestion.optNumber("sequentialId"));
        question.setTitle(jsonQuestion.optString("title"));
        // Key strings are matched against the GraphContentType and PostType values, with null
        // passed as the fallback.
        question.setType(EnumLookup.fromKey(jsonQuestion.getString("type"), GraphContentType.values(), null));
        question.setTypeV2(EnumLookup.fromKey(jsonQuestion.getString("typeV2"), PostType.values(), null));
        // Runs last, once every value read from the JSON has been set.
        question.applyDefaults();
        return question;
    }
}
