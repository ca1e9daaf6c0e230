/*
 * Mutable pair of a count and a game result type, both nullable, which can be copied from any
 * CountByType through copyFrom. equals, hashCode and toString cover both fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphStreakStatistics implements CountByType {
  @Override
  public Integer getCount() {
    return count;
  }

  @Override
  public GameResult getType() {
    return type;
  }

  /**
   * The count.
   */
  Integer count;
  /**
   * The type.
   */
  GameResult type;

  public GraphStreakStatistics(final CountByType rhs) {
    this();
    copyFrom(rhs);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    // An exact class match is required, so other CountByType implementations are never equal to
    // this one.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    final CountByType other = (CountByType) obj;
    if (getCount() == null ? other.getCount() != null : !getCount().equals(other.getCount())) {
      return false;
    }
    return true
        && (getType() == null ? other.getType() == null : getType().equals(other.getType()));
  }

  @Override
  public int hashCode() {
    // A null field counts as 0; count 3 with type null gives 3 * 31 + 0 = 93.
    int r = getCount() == null ? 0 : getCount().hashCode();
    r = r * 31 + (getType() == null ? 0 : getType().hashCode());
    return r;
  }

  public void setCount(final Integer value) {
    this.count = value;
  }

  public void setType(final GameResult value) {
    this.type = value;
  }

  @Override
  public String toString() {
    return "GraphStreakStatistics{" + "count=" + count + ", type=" + type + "}";
  }

  /**
   * References are copied as they are, so the copy shares source's type object; a null source
   * throws NullPointerException.
   */
  public void copyFrom(final CountByType source) {
    this.count = source.getCount();
    this.type = source.getType();
  }

  public GraphStreakStatistics newCopy() {
    return new GraphStreakStatistics(this);
  }

  public static Builder builder(final CountByType rhs) {
    return new Builder(rhs);
  }

  /**
   * No defaults are set, and the instance comes back unchanged so the call can be chained.
   */
  public GraphStreakStatistics applyDefaults() {
    return this;
  }

  /**
   * Leaves count and type null until the setters or copyFrom fill them.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphStreakStatistics() {}

  /**
   * The builder.
   */
  public static class Builder {
    /**
     * The instance being built.
     */
    private final GraphStreakStatistics target;

    /**
     * A default constructor.
     */
    public Builder() {
      target = new GraphStreakStatistics();
    }

    /**
     * Constructs the builder by using another instance.
     *
     * @param rhs
     *     the value.
     */
    public Builder(final CountByType rhs) {
      // Builds on a copy of rhs, so the builder never writes into rhs itself.
      target = new GraphStreakStatistics(rhs);
    }
  }
}
