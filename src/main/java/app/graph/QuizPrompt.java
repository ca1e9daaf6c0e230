/*
 * Serializable view of a quiz prompt: question, correct answer, expiry, closed state, points,
 * tracking id and PredictionKind type.
 */
package app.graph;

import java.io.Serializable;
import java.util.Date;

public interface QuizPrompt extends Serializable {
  LabeledGamePlayer getCorrectAnswer();

  Date getExpiresAt();

  String getId();

  Boolean getIsAnswersGamePlayers();

  Boolean getIsClosed();

  Integer getLoyaltyPoints();

  ChallengeQuestion getQuestion();

  String getTrackingId();

  PredictionKind getType();
}
