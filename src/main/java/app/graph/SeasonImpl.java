/*
 * Mutable season range that holds a start year and an end year and can copy itself. The copy
 * constructor and copyFrom take both years from any SeasonRange. equals and hashCode compare both
 * years and treat null as a value. Builder wraps a single instance that it creates empty or copies
 * from a source.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class SeasonImpl implements SeasonRange {
    /**
     * Both years are boxed and may be null, and nothing here checks their order against each
     * other.
     */
    Integer endYear;

    Integer startYear;

    public SeasonImpl(SeasonRange source) {
        this();
        copyFrom(source);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Untyped entry point; a source that is not a SeasonRange throws ClassCastException.
     */
    public void copyFrom(Object source) {
        copyFrom((SeasonRange) source);
    }

    public Object newCopy() {
        return newCopyImpl();
    }

    public static Builder builder(SeasonRange source) {
        return new Builder(source);
    }

    /**
     * Integer is immutable, so plain assignment makes a fully independent copy; a null source
     * throws NullPointerException.
     */
    public void copyFrom(SeasonRange source) {
        endYear = source.getEndYear();
        startYear = source.getStartYear();
    }

    public SeasonImpl newCopyImpl() {
        return new SeasonImpl(this);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    SeasonImpl() {
    }

    /**
     * There is nothing to default, so it returns this unchanged.
     */
    public SeasonImpl applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object thatObject) {
        if (this == thatObject) {
            return true;
        } else if (thatObject == null || getClass() != thatObject.getClass()) {
            return false;
        }
        SeasonRange that = (SeasonRange) thatObject;
        if (getEndYear() != null ? !getEndYear().equals(that.getEndYear()) : that.getEndYear() != null) {
            return false;
        }
        if (getStartYear() != null ? !getStartYear().equals(that.getStartYear()) : that.getStartYear() != null) {
            return false;
        }
        return true;
    }

    @Override
    public Integer getEndYear() {
        return endYear;
    }

    @Override
    public Integer getStartYear() {
        return startYear;
    }

    @Override
    public int hashCode() {
        // A null year adds 0. For example, endYear 5 and startYear 3 give 31 * 5 + 3 = 158.
        int result = getEndYear() != null ? getEndYear().hashCode() : 0;
        result = 31 * result + (getStartYear() != null ? getStartYear().hashCode() : 0);
        return result;
    }

    public void setEndYear(Integer value) {
        endYear = value;
    }

    public void setStartYear(Integer value) {
        startYear = value;
    }

    @Override
    public String toString() {
        return "GraphSeason{" + "endYear=" + endYear + ", startYear=" + startYear + '}';
    }

    /**
     * The Builder's instance is fixed when the Builder is constructed.
     */
    public static class Builder {
        private final SeasonImpl instance;

        public Builder() {
            instance = new SeasonImpl();
        }

        public Builder(final SeasonRange source) {
            instance = new SeasonImpl(source);
        }

    }

}
