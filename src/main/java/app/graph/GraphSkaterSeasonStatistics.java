/*
 * Mutable holder for a season range with separate regular-season and playoff skater statistics,
 * any of which may be null. copyFrom, used by the copy constructor and by newCopy, replaces each
 * non-null nested value with a new wrapper object instead of keeping the source's reference. The
 * setters, by contrast, store whatever they are given. equals and hashCode cover all three fields.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphSkaterSeasonStatistics implements SeasonSplits {
  @Override
  public SkaterSeasonStats getPlayoff() {
    return playoff;
  }

  @Override
  public SkaterSeasonStats getRegular() {
    return regular;
  }

  @Override
  public SeasonRange getSeason() {
    return season;
  }

  /**
   * The playoff stats.
   */
  SkaterSeasonStats playoff;
  /**
   * The regular season stats.
   */
  SkaterSeasonStats regular;
  /**
   * The season.
   */
  SeasonRange season;

  public GraphSkaterSeasonStatistics(final SeasonSplits rhs) {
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
    // Requires the exact same class, so another SeasonSplits implementation holding the same
    // values is never equal.
    if ((obj == null) || (getClass() != obj.getClass())) {
      return false;
    }
    final SeasonSplits other = (SeasonSplits) obj;
    if (getPlayoff() == null ? other.getPlayoff() != null : !getPlayoff().equals(other.getPlayoff())) {
      return false;
    }
    if (getRegular() == null ? other.getRegular() != null : !getRegular().equals(other.getRegular())) {
      return false;
    }
    return true
        && (getSeason() == null ? other.getSeason() == null : getSeason().equals(other.getSeason()));
  }

  @Override
  public int hashCode() {
    // Nulls count as 0 and each step multiplies by 31, so two all-null instances share hash 0 and
    // also match under equals.
    int r = getPlayoff() == null ? 0 : getPlayoff().hashCode();
    r = r * 31 + (getRegular() == null ? 0 : getRegular().hashCode());
    r = r * 31 + (getSeason() == null ? 0 : getSeason().hashCode());
    return r;
  }

  /**
   * Setters keep the caller's reference, unlike copyFrom, which builds new nested objects.
   */
  public void setPlayoff(final SkaterSeasonStats value) {
    this.playoff = value;
  }

  public void setRegular(final SkaterSeasonStats value) {
    this.regular = value;
  }

  public void setSeason(final SeasonRange value) {
    this.season = value;
  }

  @Override
  public String toString() {
    return ""
        + "GraphSkaterSeasonStatistics{"
        + "playoff="
        + playoff
        + ", regular="
        + regular
        + ", season="
        + season
        + "}";
  }

  public void copyFrom(final SeasonSplits source) {
    // Each nested value is passed to a new SkaterStatistics2 or SeasonImpl constructor, so this
    // instance holds its own nested objects; null stays null, and a null source throws
    // NullPointerException.
    this.playoff = source.getPlayoff() == null ? null : new SkaterStatistics2(source.getPlayoff());
    this.regular = source.getRegular() == null ? null : new SkaterStatistics2(source.getRegular());
    this.season = source.getSeason() != null ? new SeasonImpl(source.getSeason()) : null;
  }

  public GraphSkaterSeasonStatistics newCopy() {
    return new GraphSkaterSeasonStatistics(this);
  }

  public static Builder builder(final SeasonSplits rhs) {
    return new Builder(rhs);
  }

  public GraphSkaterSeasonStatistics applyDefaults() {
    return this;
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphSkaterSeasonStatistics() {}

  /**
   * The builder.
   */
  public static class Builder {
    /**
     * The instance being built.
     */
    private final GraphSkaterSeasonStatistics target;

    /**
     * A default constructor.
     */
    public Builder() {
      target = new GraphSkaterSeasonStatistics();
    }

    /**
     * Constructs the builder by using another instance.
     *
     * @param rhs
     *     the value.
     */
    public Builder(final SeasonSplits rhs) {
      target = new GraphSkaterSeasonStatistics(rhs);
    }
  }
}
