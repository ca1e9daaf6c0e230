package app.quiz;

import coroutine.SuspendContinuation;

import streams.DataStream;

/**
 * Both loaders take a continuation and return a plain Object, so callers must cast the result.
 */
public interface QuizDataSource {
  public abstract DataStream observeState();

  public abstract Object loadQuestions(QuestionCategory category, SuspendContinuation continuation)
      throws Exception;

  public abstract Object submitAnswer(String challengeId, String choiceId, SuspendContinuation continuation)
      throws Exception;
}
