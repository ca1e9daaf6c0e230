/*
 * Read-only view of a response carrying one ChallengeEntry.
 */
package app.api;

import app.graph.ChallengeEntry;

public interface PunctualChallengeResponse {
  ChallengeEntry getUserPunctualChallenge();
}
