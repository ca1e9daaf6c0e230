/*
 * Mutable two-field value, a code and a vote total, that implements VoteCount. It can be copied
 * from any VoteCount, compared and hashed by both fields, and printed. The copy constructor,
 * newCopy, newCopyTyped and the template Builder all copy through copyFrom.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphPredictorTeam implements VoteCount {
  String code;

  Integer totalVotes;

  public GraphPredictorTeam(VoteCount original) {
    this();
    copyFrom(original);
  }

  public static GraphPredictorTeam.Builder builder() {
    return new GraphPredictorTeam.Builder();
  }

  public void copyFrom(Object original) {
    copyFrom((VoteCount)original);
  }

  public Object newCopy() {
    return newCopyTyped();
  }

  public static GraphPredictorTeam.Builder builder(VoteCount template) {
    return new GraphPredictorTeam.Builder(template);
  }

  /**
   * Overwrites both fields from the source's getters, nulls included; a null source throws
   * NullPointerException.
   */
  public void copyFrom(VoteCount original) {
    this.code = original.getCode();
    this.totalVotes = original.getTotalVotes();
  }

  public GraphPredictorTeam newCopyTyped() {
    return new GraphPredictorTeam(this);
  }

  /**
   * Leaves both fields null.
   */
  @SuppressFBWarnings({ "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR" })
  GraphPredictorTeam() {
  }

  public GraphPredictorTeam applyDefaults() {
    return this;
  }

  /**
   * Equal only to an object of exactly this class whose code and total both match, with two nulls
   * counting as a match.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    final VoteCount predictorTeam = (VoteCount)object;
    if (this.getCode() != null ? !this.getCode().equals(predictorTeam.getCode()) : predictorTeam.getCode() != null) {
      return false;
    }
    if (this.getTotalVotes() != null ? !this.getTotalVotes().equals(predictorTeam.getTotalVotes()) : predictorTeam.getTotalVotes() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String getCode() {
    return code;
  }

  @Override
  public Integer getTotalVotes() {
    return totalVotes;
  }

  /**
   * Example: code "A" with totalVotes null gives 65 * 31 + 0 = 2015, and code null with totalVotes
   * 5 gives 0 * 31 + 5 = 5.
   */
  @Override
  public int hashCode() {
    int hash = getCode() != null ? getCode().hashCode() : 0;
    hash = hash * 31 + (getTotalVotes() != null ? getTotalVotes().hashCode() : 0);
    return hash;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setTotalVotes(Integer totalVotes) {
    this.totalVotes = totalVotes;
  }

  @Override
  public String toString() {
    return "GraphPredictorTeam{" + "code=" + code + ", " + "totalVotes=" + totalVotes + "}";
  }

  public static class Builder {
    private final GraphPredictorTeam predictorTeam;

    public Builder() {
      predictorTeam = new GraphPredictorTeam();
    }

    public Builder(VoteCount template) {
      predictorTeam = new GraphPredictorTeam(template);
    }
  }
}
