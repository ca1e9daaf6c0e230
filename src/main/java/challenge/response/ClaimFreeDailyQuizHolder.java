/*
 * Read-only contract for a response carrying one MessageResult through getChallenge.
 */
package challenge.response;

import app.graph.MessageResult;

public interface ClaimFreeDailyQuizHolder {
   MessageResult getChallenge();
}
