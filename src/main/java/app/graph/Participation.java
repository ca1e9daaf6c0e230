/*
 * Read-only view of a participation: answer, correctness, answer time, challenge, id and question.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;

public interface Participation extends Serializable {
  PollAnswer getAnswer();

  Boolean getAnswerIsCorrect();

  Date getAnsweredAt();

  Reward getChallenge();

  String getId();

  Quiz getQuestion();
}
