/*
 * Read-only, serializable view of one participation: the answer, whether it was correct, its
 * answer and expiry times, an id, the question and several challenge getters.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;

public interface Participation2 extends Serializable {

    IdLabel getAnswer();

    Boolean getAnswerIsCorrect();

    Date getAnsweredAt();

    UserLoyalty getDailyQuizChallenge();

    MonthlyPoolState getDailyQuizUserChallenge();

    Date getExpiresAt();

    String getId();

    QuizPrompt getPredictionChallenge();

    Reward getPunctualChallenge();

    QuizQuestion getQuestion();

}
