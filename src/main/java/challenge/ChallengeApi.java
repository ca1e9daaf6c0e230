/*
 * Declares the challenge and loyalty operations that callers request; each method returns an
 * Operation describing one query or mutation, and the arguments become its variables.
 */
package challenge;

import app.graph.PromoType;
import app.operation.Operation;

public interface ChallengeApi {
  Operation getAuthenticatedLoyaltyUrl(String returnUrl);

  /**
   * Takes the answer id first and the challenge id second, unlike the survey and punctual answer
   * methods, so callers must mind the order.
   */
  Operation answerPredictionChallenge2(String answerId, String challengeId);

  Operation getDailyQuizUserChallenge();

  Operation getEvneRexChallenge();

  Operation getNewsTagFilters();

  Operation getPunctualChallenge(PromoType punctualChallengeType);

  Operation claimFreeDailyQuiz2(String challengeId);

  Operation participateToEvneRexChallenge();

  Operation getClubProfile();

  Operation getContestAuthenticatedUrl(String contestPath);

  Operation participateToPunctualChallenge2(String challengeId);

  Operation getFanClubAuthenticatedUrl(String fanClubPath);

  Operation getExternalGarvoZo(String externalLoyaltyAccountId);

  Operation answerSurveyChallenge2(String challengeId, String answerId);

  Operation answerPunctualChallenge2(String challengeId, String answerId);

  Operation getUserPredictionChallengeAnswer(String challengeId);
}
