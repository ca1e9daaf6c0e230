/*
 * Abstract view of a quiz question, with a factory that converts a Quiz response into a
 * QuizQuestionData.
 */
package app.model;

import com.annimon.stream.Stream;
import app.graph.PollAnswer;
import app.graph.Quiz;

import java.util.List;

public abstract class QuizQuestion {

    public abstract String getId();

    public abstract Integer getSequentialId();

    public abstract List getAnswers();

    public abstract String getTitle();

    public abstract String getImageUrl();

    public abstract QuestionType getType();

    /**
     * Each element is cast to PollAnswer and converted with QuizAnswer.fromResponse, keeping the
     * input order.
     */
    private static List mapAnswers(List answers) {
        return Stream
                .of(answers)
                .map(answer -> QuizAnswer.fromResponse((PollAnswer) answer))
                .toList();
    }

    /**
     * Only the id, answers, title and image URL come from the quiz; the sequential id and type are
     * left null.
     */
    public static QuizQuestion from(Quiz quiz) {
        QuizQuestionData.QuizQuestionDataBuilder builder = QuizQuestionData
                .builder()
                .id(quiz.getId())
                .sequentialId(null)
                .answers(mapAnswers(quiz.getAnswers()))
                .title(quiz.getTitle())
                .imageUrl(quiz.getImageUrl())
                .type(null);

        return builder.build();
    }
}
