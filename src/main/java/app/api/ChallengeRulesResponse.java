/*
 * Read-only view of a response carrying one ChallengeDetails value.
 */
package app.api;

import app.graph.ChallengeDetails;

public interface ChallengeRulesResponse {
  ChallengeDetails getChallengeRules();
}
