/*
 * Mutable holder for a challenge type and its rules text that implements ChallengeDetails. Copies
 * are made by reading any ChallengeDetails through its getters. Equality and hashing use both
 * fields and allow nulls.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Holds the rules for a challenge of a specific type.
 */
public class ChallengeRules implements ChallengeDetails {

  String challengeType;

  String rules;

  /**
   * Runs the empty constructor first and then copies both fields from src, so a null src throws a
   * NullPointerException inside copyFrom.
   */
  public ChallengeRules(ChallengeDetails src) {
    this();
    copyFrom(src);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Generic copy entry point; the cast throws ClassCastException when src is not a
   * ChallengeDetails.
   */
  public void copyFrom(Object src) {
    copyFrom((ChallengeDetails) src);
  }

  public Object newCopy() {
    return copy();
  }

  public static Builder builder(ChallengeDetails src) {
    return new Builder(src);
  }

  public void copyFrom(ChallengeDetails src) {
    this.challengeType = src.getChallengeType();
    this.rules = src.getRules();
  }

  public ChallengeRules copy() {
    return new ChallengeRules(this);
  }

  /**
   * Package-private, so code outside app.graph gets instances through the copy constructor or a
   * Builder. Both fields stay null until they are set.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  ChallengeRules() {}

  public ChallengeRules applyDefaults() {
    return this;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Because classes are compared with getClass, a subclass instance never equals a
    // ChallengeRules, even when every field matches.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ChallengeDetails that = (ChallengeDetails) obj;
    if (getChallengeType() != null ? !getChallengeType().equals(that.getChallengeType()) : that.getChallengeType() != null) {
      return false;
    }
    if (getRules() != null ? !getRules().equals(that.getRules()) : that.getRules() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String getChallengeType() {
    return this.challengeType;
  }

  @Override
  public String getRules() {
    return this.rules;
  }

  /**
   * Uses the same fields in the same order as equals, with null counting as 0. For example,
   * challengeType "a" (hash 97) with null rules gives 31 * 97 + 0 = 3007.
   */
  public int hashCode() {
    int result = 0;
    result = 31 * result + (getChallengeType() != null ? getChallengeType().hashCode() : 0);
    result = 31 * result + (getRules() != null ? getRules().hashCode() : 0);
    return result;
  }

  public void setChallengeType(String challengeType) {
    this.challengeType = challengeType;
  }

  public void setRules(String rules) {
    this.rules = rules;
  }

  public String toString() {
    return "GraphChallengeRules{challengeType=" + (challengeType) + ", rules=" + (rules) + "}";
  }

  public static class Builder {

    private final ChallengeRules target;

    public Builder() {
      target = new ChallengeRules();
    }

    public Builder(ChallengeDetails src) {
      target = new ChallengeRules(src);
    }
  }
}
