/*
 * Holds the away and home SkaterStatistics behind GameTeamStatistics. copyFrom, and through it the
 * copy constructor, newCopy and the builder that takes a source, wraps each non-null side in a new
 * GraphTeamGameStatistics and leaves a null side null. equals requires the exact same class and
 * compares both sides through getters, the same fields that hashCode combines.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

public class GraphGameStatistics implements GameTeamStatistics {
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphGameStatistics() {}

  SkaterStatistics awayTeamStatistics;

  SkaterStatistics homeTeamStatistics;

  @Override
  public SkaterStatistics getAwayTeamStatistics() {
    return awayTeamStatistics;
  }

  @Override
  public SkaterStatistics getHomeTeamStatistics() {
    return homeTeamStatistics;
  }

  public void setAwayTeamStatistics(SkaterStatistics awayTeamStatistics) {
    this.awayTeamStatistics = awayTeamStatistics;
  }

  public void setHomeTeamStatistics(SkaterStatistics homeTeamStatistics) {
    this.homeTeamStatistics = homeTeamStatistics;
  }

  /**
   * newValue must be non-null, because its getters are called at once; both fields are
   * overwritten.
   */
  public void copyFrom(GameTeamStatistics newValue) {
    awayTeamStatistics = newValue.getAwayTeamStatistics() == null ? null : new GraphTeamGameStatistics(newValue.getAwayTeamStatistics());
    // The same rule as the away line, with the branches swapped.
    homeTeamStatistics = newValue.getHomeTeamStatistics() != null ? new GraphTeamGameStatistics(newValue.getHomeTeamStatistics()) : null;
  }

  public GraphGameStatistics applyDefaults() {
    return this;
  }

  public GraphGameStatistics newCopy() {
    return new GraphGameStatistics(this);
  }

  public GraphGameStatistics(GameTeamStatistics source) {
    this();
    copyFrom(source);
  }

  public static GraphGameStatisticsBuilder builder() {
    return new GraphGameStatisticsBuilder();
  }

  public static GraphGameStatisticsBuilder builder(GameTeamStatistics source) {
    return new GraphGameStatisticsBuilder(source);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another != null && getClass() == another.getClass()
        && equalTo((GameTeamStatistics) another);
  }

  private boolean equalTo(GameTeamStatistics another) {
    return Objects.equals(getAwayTeamStatistics(), another.getAwayTeamStatistics())
        && Objects.equals(getHomeTeamStatistics(), another.getHomeTeamStatistics());
  }

  @Override
  public int hashCode() {
    // Away is folded in first, then home. With away hashing to 3 and home null, the result is 3 ×
    // 31 = 93; with the sides swapped it is 3, so the two positions are not interchangeable.
    int h = 0;
    h = h * 31 + Objects.hashCode(getAwayTeamStatistics());
    h = h * 31 + Objects.hashCode(getHomeTeamStatistics());
    return h;
  }

  @Override
  public String toString() {
    return new StringBuilder("GraphGameStatistics")
        .append("{awayTeamStatistics=").append(awayTeamStatistics)
        .append(", homeTeamStatistics=").append(homeTeamStatistics)
        .append("}").toString();
  }

  /**
   * Holds one GraphGameStatistics, fixed when the builder is created.
   */
  public static class GraphGameStatisticsBuilder {
    private final GraphGameStatistics instance;

    public GraphGameStatisticsBuilder() {
      this.instance = new GraphGameStatistics();
    }

    public GraphGameStatisticsBuilder(GameTeamStatistics source) {
      this.instance = new GraphGameStatistics(source);
    }
  }
}
