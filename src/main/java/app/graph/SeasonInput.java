package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Mutable season range. Both years are kept as strings and start as null.
 */
public class SeasonInput implements GraphSeasonRange {

  String endYear;

  String startYear;

  /**
   * Starts from the empty state, then takes both years from source. A null source throws
   * NullPointerException in copyFrom.
   */
  public SeasonInput(GraphSeasonRange source) {
    this();
    copyFrom(source);
  }

  /**
   * Return a builder for {@link SeasonInput}.
   */
  public static SeasonInputBuilder builder() {
    return new SeasonInputBuilder();
  }

  /**
   * Throws ClassCastException unless source is a GraphSeasonRange.
   */
  public void copyFrom(Object source) {
    copyFrom((GraphSeasonRange) source);
  }

  public Object newCopy() {
    return newTypedCopy();
  }

  /**
   * Return a builder for {@link SeasonInput} using the {@code source}
   * {@link GraphSeasonRange} as a starting point.
   */
  public static SeasonInputBuilder builder(GraphSeasonRange source) {
    return new SeasonInputBuilder(source);
  }

  /**
   * Copies the state of {@code source} into this instance.
   */
  public void copyFrom(GraphSeasonRange source) {
    this.endYear = source.getEndYear();
    this.startYear = source.getStartYear();
  }

  public SeasonInput newTypedCopy() {
    return new SeasonInput(this);
  }

  /**
   * Leaves both years null. The builder and the copy constructor start from here.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  SeasonInput() {
  }

  /**
   * Returns this instance; this type has no default values to apply.
   */
  public SeasonInput applyDefaults() {
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Classes must match exactly, so a subclass or another GraphSeasonRange type never compares
    // equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    GraphSeasonRange that = (GraphSeasonRange) o;

    if (getEndYear() != null ? !getEndYear().equals(that.getEndYear()) : that.getEndYear() != null) {
      return false;
    }
    if (getStartYear() != null ? !getStartYear().equals(that.getStartYear())
        : that.getStartYear() != null) {
      return false;
    }

    return true;
  }

  /**
   * The ending season.
   */
  @Override
  public String getEndYear() {
    return endYear;
  }

  /**
   * The starting season.
   */
  @Override
  public String getStartYear() {
    return startYear;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals. With both years null the hash is 0; otherwise it is 31 *
    // hash(endYear) + hash(startYear).
    final int prime = 31;
    int result = 0;
    result = prime * result + ((getEndYear() == null) ? 0 : getEndYear().hashCode());
    result = prime * result + ((getStartYear() == null) ? 0 : getStartYear().hashCode());
    return result;
  }

  /**
   * The ending season.
   */
  public void setEndYear(String endYear) {
    this.endYear = endYear;
  }

  /**
   * The starting season.
   */
  public void setStartYear(String startYear) {
    this.startYear = startYear;
  }

  @Override
  public String toString() {
    return "GraphSeasonInput{" +
        "endYear=" + endYear +
        ", startYear=" + startYear +
        '}';
  }


  /**
   * Implementation of the {@link SeasonInputBuilder} for building instances of {@link SeasonInput}.
   */
  public static class SeasonInputBuilder {

    private final SeasonInput target;

    public SeasonInputBuilder() {
      this.target = new SeasonInput();
    }

    public SeasonInputBuilder(GraphSeasonRange source) {
      target = new SeasonInput(source);
    }

    /**
     * Returns the builder's own instance, so builder calls made after build still change that
     * object.
     */
    public SeasonInput build() {
      return target.applyDefaults();
    }

    /**
     * The ending season.
     */
    public SeasonInputBuilder endYear(String value) {
      target.setEndYear(value);
      return this;
    }

    /**
     * The starting season.
     */
    public SeasonInputBuilder startYear(String value) {
      target.setStartYear(value);
      return this;
    }
  }
}
