/*
 * Mutable holder for one ChallengeEntry, filled by PunctualChallengeResponseMapper with
 * setUserPunctualChallenge and then build, which returns the same instance. Nothing checks for
 * null.
 */
package app.api;

import app.graph.ChallengeEntry;

public class PunctualChallengeResponseImpl implements PunctualChallengeResponse {
  ChallengeEntry userPunctualChallenge;

  @Override
  public ChallengeEntry getUserPunctualChallenge() {
    return userPunctualChallenge;
  }

  public PunctualChallengeResponseImpl build() {
    return this;
  }

  public void setUserPunctualChallenge(ChallengeEntry userPunctualChallenge) {
    this.userPunctualChallenge = userPunctualChallenge;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Because of the getClass match, only another PunctualChallengeResponseImpl can be equal.
    if (o == null || getClass() != o.getClass())
      return false;

    PunctualChallengeResponse that = (PunctualChallengeResponse) o;

    // Two null entries count as equal; otherwise ChallengeEntry.equals decides, and hashCode uses
    // 0 for null to match.
    if (getUserPunctualChallenge() != null ? !getUserPunctualChallenge().equals(that.getUserPunctualChallenge()) : that.getUserPunctualChallenge() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    return (getUserPunctualChallenge() != null ? getUserPunctualChallenge().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "PunctualChallengeResponse{" +
      "userPunctualChallenge=" + userPunctualChallenge +
      '}';
  }
}
