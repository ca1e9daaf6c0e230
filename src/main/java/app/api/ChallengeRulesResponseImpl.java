/*
 * Mutable holder for one ChallengeDetails, filled by the adapter and then validated by
 * checkNonNull before it is returned; equals and hashCode use only that field.
 */
package app.api;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import app.graph.ChallengeDetails;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChallengeRulesResponseImpl implements ChallengeRulesResponse {
  ChallengeDetails challengeRules;

  /**
   * Package-private, so instances come only from code in app.api, such as the adapter.
   */
  ChallengeRulesResponseImpl() {
  }

  @Override
  public ChallengeDetails getChallengeRules() {
    return challengeRules;
  }

  /**
   * Returns this without copying, which lets the adapter chain checkNonNull onto it.
   */
  public ChallengeRulesResponseImpl build() {
    return this;
  }

  public void setChallengeRules(ChallengeDetails challengeRules) {
    this.challengeRules = challengeRules;
  }

  public ChallengeRulesResponse checkNonNull() {
    // Holds the name of each null required field. With the single field here, either no exception
    // is thrown or the message is exactly "Null nonnull fields: challengeRules".
    List  missing = new ArrayList<>();

    if (getChallengeRules() == null) {
      missing.add("challengeRules");
    }

    if (!missing.isEmpty()) {
      throw new SCRATCHModelNullFieldException("Null nonnull fields: " +
                                                   StringUtils.join(missing, ", "));
    }

    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ChallengeRulesResponse that = (ChallengeRulesResponse) o;

    if (getChallengeRules() != null ? !getChallengeRules().equals(that.getChallengeRules()) : that.getChallengeRules() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    return getChallengeRules() != null ? getChallengeRules().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchChallengeRulesResponse{" +
             "challengeRules=" + challengeRules +
             '}';
  }
}
