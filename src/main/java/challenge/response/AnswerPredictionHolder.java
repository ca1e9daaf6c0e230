/*
 * Read-only contract for a response carrying one MutationResponse through getChallenge.
 */
package challenge.response;

import app.graph.MutationResponse;

public interface AnswerPredictionHolder {
   MutationResponse getChallenge();
}
