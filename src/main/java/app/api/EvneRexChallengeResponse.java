/*
 * Read-only view of a response holding one ChallengeProgress value.
 */
package app.api;

import app.graph.ChallengeProgress;

public interface EvneRexChallengeResponse {
  ChallengeProgress getEvneRexChallenge();
}
