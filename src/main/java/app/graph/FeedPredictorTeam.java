/*
 * Mutable holder for a PollResult's code and total vote count. The copy constructor, newCopy and
 * builder(source) all run copyFrom, which takes both values from the source's getters; both are
 * immutable types, so the copy shares nothing mutable. equals and hashCode are built on the same
 * two values.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class FeedPredictorTeam implements PollResult {
    String code;
    Integer totalVotes;

    /**
     * Throws NullPointerException on a null source, because copyFrom calls its getters without a
     * check.
     */
    public FeedPredictorTeam(PollResult source) {
        this();
        copyFrom(source);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(PollResult source) {
        return new Builder(source);
    }

    public void copyFrom(PollResult source) {
        code = source.getCode();
        totalVotes = source.getTotalVotes();
    }

    public FeedPredictorTeam newCopy() {
        return new FeedPredictorTeam(this);
    }

    /**
     * Package-private and leaves both fields null; code outside the package gets instances through
     * the Builder or the copy constructor.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    FeedPredictorTeam() {}

    public FeedPredictorTeam applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        if (otherObject == null || getClass() != otherObject.getClass()) return false;

        PollResult that = (PollResult) otherObject;

        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null)
            return false;
        if (getTotalVotes() != null ? !getTotalVotes().equals(that.getTotalVotes()) : that.getTotalVotes() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // For code null and totalVotes 5 the hash is 31 * 0 + 5 = 5, since an Integer hashes to
        // its value.
        int result = (getCode() != null ? getCode().hashCode() : 0);
        result = 31 * result + (getTotalVotes() != null ? getTotalVotes().hashCode() : 0);

        return result;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public Integer getTotalVotes() {
        return this.totalVotes;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTotalVotes(Integer totalVotes) {
        this.totalVotes = totalVotes;
    }

    @Override
    public String toString() {
        return "GraphFeedPredictorTeam{" +
                "code=" + this.code +
                ", totalVotes=" + this.totalVotes +
                '}';
    }

    public static class Builder {
        private final FeedPredictorTeam instance;

        public Builder() {
            instance = new FeedPredictorTeam();
        }

        /**
         * The copy path reuses the copy constructor, so the held instance is independent of the
         * source.
         */
        public Builder(PollResult source) {
            instance = new FeedPredictorTeam(source);
        }
    }

}
