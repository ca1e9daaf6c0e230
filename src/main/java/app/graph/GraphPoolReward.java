/*
 * Mutable value holder for six nullable Integer amounts and counts of a prize pool. Instances
 * start empty through the package-private constructor, or as copies of any PrizePool through
 * copyFrom, and each setter changes one field. equals and hashCode cover all six fields
 * null-safely, so two instances with the same figures are interchangeable as map keys as long as
 * neither is mutated afterwards.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphPoolReward implements PrizePool {
  @Override
  public Integer getEntryFee() {
    return entryFee;
  }

  @Override
  public Integer getInitialAmount() {
    return initialAmount;
  }

  @Override
  public Integer getParticipationsCount() {
    return participationsCount;
  }

  @Override
  public Integer getTotalAmount() {
    return totalAmount;
  }

  @Override
  public Integer getWinnersCount() {
    return winnersCount;
  }

  @Override
  public Integer getWinnersSplittedAmount() {
    return winnersSplittedAmount;
  }

  /**
   * The entry fee.
   */
  Integer entryFee;
  /**
   * The initial amount.
   */
  Integer initialAmount;
  /**
   * The participations count.
   */
  Integer participationsCount;
  /**
   * The total amount.
   */
  Integer totalAmount;
  /**
   * The winners count.
   */
  Integer winnersCount;
  /**
   * The winners splitted amount.
   */
  Integer winnersSplittedAmount;

  public GraphPoolReward(final PrizePool rhs) {
    this();
    copyFrom(rhs);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * An exact class match is required, so a subclass or another PrizePool implementation with equal
   * figures is never equal; this keeps equals symmetric.
   */
  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    final PrizePool other = (PrizePool) obj;
    // Each field comparison treats two nulls as equal and treats a null against a value as
    // different.
    if (getEntryFee() == null ? other.getEntryFee() != null : !getEntryFee().equals(other.getEntryFee())) {
      return false;
    }
    if (getInitialAmount() == null ?
        other.getInitialAmount() != null :
        !getInitialAmount().equals(other.getInitialAmount())) {
      return false;
    }
    if (getParticipationsCount() == null ?
        other.getParticipationsCount() != null :
        !getParticipationsCount().equals(other.getParticipationsCount())) {
      return false;
    }
    if (getTotalAmount() == null ?
        other.getTotalAmount() != null :
        !getTotalAmount().equals(other.getTotalAmount())) {
      return false;
    }
    if (getWinnersCount() == null ?
        other.getWinnersCount() != null :
        !getWinnersCount().equals(other.getWinnersCount())) {
      return false;
    }
    // The last field's comparison is returned directly instead of through another early return.
    return true
        && (getWinnersSplittedAmount() == null ?
                other.getWinnersSplittedAmount() == null :
                getWinnersSplittedAmount().equals(other.getWinnersSplittedAmount()));
  }

  @Override
  public int hashCode() {
    // Null fields count as 0 and each step multiplies by 31; for entryFee 5 with the other five
    // null, the result runs 5, 155, 4805, 148955, 4617605, 143145755. Large values overflow int
    // and wrap, which is acceptable for a hash.
    int r = getEntryFee() == null ? 0 : getEntryFee().hashCode();
    r = r * 31 + (getInitialAmount() == null ? 0 : getInitialAmount().hashCode());
    r = r * 31 + (getParticipationsCount() == null ? 0 : getParticipationsCount().hashCode());
    r = r * 31 + (getTotalAmount() == null ? 0 : getTotalAmount().hashCode());
    r = r * 31 + (getWinnersCount() == null ? 0 : getWinnersCount().hashCode());
    r = r * 31 + (getWinnersSplittedAmount() == null ? 0 : getWinnersSplittedAmount().hashCode());
    return r;
  }

  public void setEntryFee(final Integer value) {
    this.entryFee = value;
  }

  public void setInitialAmount(final Integer value) {
    this.initialAmount = value;
  }

  public void setParticipationsCount(final Integer value) {
    this.participationsCount = value;
  }

  public void setTotalAmount(final Integer value) {
    this.totalAmount = value;
  }

  public void setWinnersCount(final Integer value) {
    this.winnersCount = value;
  }

  public void setWinnersSplittedAmount(final Integer value) {
    this.winnersSplittedAmount = value;
  }

  @Override
  public String toString() {
    return ""
        + "GraphPoolReward{"
        + "entryFee="
        + entryFee
        + ", initialAmount="
        + initialAmount
        + ", participationsCount="
        + participationsCount
        + ", totalAmount="
        + totalAmount
        + ", winnersCount="
        + winnersCount
        + ", winnersSplittedAmount="
        + winnersSplittedAmount
        + "}";
  }

  /**
   * Integer is immutable, so copying the references shares no mutable state with source; a null
   * source throws NullPointerException at the first getter call.
   */
  public void copyFrom(final PrizePool source) {
    this.entryFee = source.getEntryFee();
    this.initialAmount = source.getInitialAmount();
    this.participationsCount = source.getParticipationsCount();
    this.totalAmount = source.getTotalAmount();
    this.winnersCount = source.getWinnersCount();
    this.winnersSplittedAmount = source.getWinnersSplittedAmount();
  }

  /**
   * Goes through the copy constructor, so the copy equals this object, but later setters on either
   * one leave the other unchanged.
   */
  public GraphPoolReward newCopy() {
    return new GraphPoolReward(this);
  }

  public static Builder builder(final PrizePool rhs) {
    return new Builder(rhs);
  }

  /**
   * Leaves every field as it is and returns this, so the call can be chained.
   */
  public GraphPoolReward applyDefaults() {
    return this;
  }

  /**
   * Leaves all six fields null; the annotation silences the static-analysis warning about fields
   * not set in a constructor.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphPoolReward() {}

  /**
   * The builder.
   */
  public static class Builder {
    /**
     * The instance being built.
     */
    private final GraphPoolReward target;

    /**
     * A default constructor.
     */
    public Builder() {
      target = new GraphPoolReward();
    }

    /**
     * Constructs the builder by using another instance.
     *
     * @param rhs
     *     the value.
     */
    public Builder(final PrizePool rhs) {
      // Copies rhs through the copy constructor, so changes to the builder's target never reach
      // rhs.
      target = new GraphPoolReward(rhs);
    }
  }
}
