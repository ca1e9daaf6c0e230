/*
 * Read-only contract for a response carrying one DailyQuizChallengeData through getChallenge.
 */
package challenge.response;

import app.graph.DailyQuizChallengeData;

public interface AnswerPunctualHolder {
   DailyQuizChallengeData getChallenge();
}
