/*
 * Contract for a quiz backend: a Flow of observed state, plus continuation-based calls that load
 * questions for a category and submit a chosen answer for a challenge.
 */
package app.quiz;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface QuizDataSource {
  public abstract Flow observeState();

  public abstract Object loadQuestions(QuestionCategory category, Continuation continuation)
      throws Exception;

  public abstract Object submitAnswer(String challengeId, String choiceId, Continuation continuation)
      throws Exception;
}
