/*
 * Holds one goal event as a mutable value: the away and home score, the scorer with a goal count,
 * and two assisting players with assist counts. An instance starts empty through the
 * package-private constructor or is copied from any GoalEvent. copyFrom reads each getter of the
 * source and wraps each non-null player in a new GamePlayer. copyInstance and newCopy both go
 * through that copy constructor. equals and hashCode read the same eight getters in the same
 * order, so whether a copy equals its source depends on how a GamePlayer compares with the
 * original player object.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphGameGoalEvent implements GoalEvent {

    /**
     * Runs the empty constructor first and then copyFrom, so a null source throws
     * NullPointerException at the first getter call.
     */
    public GraphGameGoalEvent(GoalEvent source) {
        this();
        copyFrom(source);
    }

    /**
     * Leaves every field null; the builder and the copy constructor both start here before any
     * field is filled.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphGameGoalEvent() {
    }

    /**
     * Returns this unchanged: no field gets a default value, so nulls stay null.
     */
    public GraphGameGoalEvent applyDefaults() {
        return this;
    }

    /** @apiNote Expecting same type of instance */
    public void copyFrom(Object o) {
        // The cast picks the GoalEvent overload, so an argument that is not a GoalEvent throws
        // ClassCastException, and null passes the cast and then fails on the first getter.
        copyFrom((GoalEvent) o);
    }

    /**
     * Returns a new instance made by copyInstance, typed as Object.
     */
    public Object newCopy() {
        return copyInstance();
    }

    /**
     * The builder's event is already a full copy of source when this returns.
     */
    public static GraphGameGoalEventBuilder builder(GoalEvent source) {
        return new GraphGameGoalEventBuilder(source);
    }

    /**
     * Score and count values are Integer references assigned as returned. Each player is wrapped
     * in a new GamePlayer built from the source player, so this event never holds the source's own
     * player object. A null player stays null instead of being wrapped.
     */
    public void copyFrom(GoalEvent source) {
        awayTeamScore = source.getAwayTeamScore();
        homeTeamScore = source.getHomeTeamScore();
        @SuppressWarnings("SuspiciousNameCombination")
        GraphPlayer primaryAssistCopy = source.getPrimaryAssist() == null ? null : new GamePlayer(source.getPrimaryAssist());
        primaryAssist = primaryAssistCopy;
        primaryAssistCurrentAssistsNumber = source.getPrimaryAssistCurrentAssistsNumber();
        @SuppressWarnings("SuspiciousNameCombination")
        GraphPlayer scorerCopy = source.getScorer() == null ? null : new GamePlayer(source.getScorer());
        scorer = scorerCopy;
        scorerCurrentGoalsNumber = source.getScorerCurrentGoalsNumber();
        @SuppressWarnings("SuspiciousNameCombination")
        GraphPlayer secondaryAssistCopy = source.getSecondaryAssist() == null ? null : new GamePlayer(source.getSecondaryAssist());
        secondaryAssist = secondaryAssistCopy;
        secondaryAssistCurrentAssistsNumber = source.getSecondaryAssistCurrentAssistsNumber();
    }

    /**
     * The copy gets its own GamePlayer wrappers but shares the Integer values, which are
     * immutable.
     */
    public GraphGameGoalEvent copyInstance() {
        return new GraphGameGoalEvent(this);
    }

    @Override
    public int hashCode() {
        // Folds the eight fields in the same order that equals compares them, each step
        // multiplying the running value by 31 and adding the field hash, or 0 for null. For
        // example, awayTeamScore 2 with every other field null gives 2 after the first step, and
        // that 2 is then multiplied by 31 seven more times, wrapping on int overflow.
        int result = 0;
        result =
            31*result
                + (getAwayTeamScore() != null ? getAwayTeamScore().hashCode() : 0);
        result =
            31*result
                + (getHomeTeamScore() != null ? getHomeTeamScore().hashCode() : 0);
        result =
            31*result
                + (getPrimaryAssist() != null ? getPrimaryAssist().hashCode() : 0);
        result =
            31*result
                + (getPrimaryAssistCurrentAssistsNumber() != null ? getPrimaryAssistCurrentAssistsNumber().hashCode() : 0);
        result =
            31*result
                + (getScorer() != null ? getScorer().hashCode() : 0);
        result =
            31*result
                + (getScorerCurrentGoalsNumber() != null ? getScorerCurrentGoalsNumber().hashCode() : 0);
        result =
            31*result
                + (getSecondaryAssist() != null ? getSecondaryAssist().hashCode() : 0);
        result =
            31*result
                + (getSecondaryAssistCurrentAssistsNumber() != null ? getSecondaryAssistCurrentAssistsNumber().hashCode() : 0);
        return result;
	}

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise only an object of exactly this class is
        // compared, so a subclass or another GoalEvent implementation is never equal.
        boolean result = this == o;
        if (!result && o != null && getClass() == o.getClass()) {
            final GoalEvent that = (GoalEvent)o;
            // Each following line keeps result true only if the pair is equal or both null; once
            // result is false, the short-circuit skips the remaining comparisons.
            result = true;
            result = result && (getAwayTeamScore() != null ? getAwayTeamScore().equals(that.getAwayTeamScore()) : that.getAwayTeamScore() == null);
            result = result && (getHomeTeamScore() != null ? getHomeTeamScore().equals(that.getHomeTeamScore()) : that.getHomeTeamScore() == null);
            result = result && (getPrimaryAssist() != null ? getPrimaryAssist().equals(that.getPrimaryAssist()) : that.getPrimaryAssist() == null);
            result = result && (getPrimaryAssistCurrentAssistsNumber() != null ? getPrimaryAssistCurrentAssistsNumber().equals(that.getPrimaryAssistCurrentAssistsNumber()) : that.getPrimaryAssistCurrentAssistsNumber() == null);
            result = result && (getScorer() != null ? getScorer().equals(that.getScorer()) : that.getScorer() == null);
            result = result && (getScorerCurrentGoalsNumber() != null ? getScorerCurrentGoalsNumber().equals(that.getScorerCurrentGoalsNumber()) : that.getScorerCurrentGoalsNumber() == null);
            result = result && (getSecondaryAssist() != null ? getSecondaryAssist().equals(that.getSecondaryAssist()) : that.getSecondaryAssist() == null);
            result = result && (getSecondaryAssistCurrentAssistsNumber() != null ? getSecondaryAssistCurrentAssistsNumber().equals(that.getSecondaryAssistCurrentAssistsNumber()) : that.getSecondaryAssistCurrentAssistsNumber() == null);
        }
        return result;
	}

    @Override
    public String toString() {
        // Reads the fields directly, so a null field prints as null.
        return "GraphGameGoalEvent{"
                + "awayTeamScore=" + awayTeamScore
                + ", homeTeamScore=" + homeTeamScore
                + ", primaryAssist=" + primaryAssist
                + ", primaryAssistCurrentAssistsNumber=" + primaryAssistCurrentAssistsNumber
                + ", scorer=" + scorer
                + ", scorerCurrentGoalsNumber=" + scorerCurrentGoalsNumber
                + ", secondaryAssist=" + secondaryAssist
                + ", secondaryAssistCurrentAssistsNumber=" + secondaryAssistCurrentAssistsNumber
                + "}";
    }

    @Override
    public Integer getAwayTeamScore() {
        return awayTeamScore;
    }

    @Override
    public Integer getHomeTeamScore() {
        return homeTeamScore;
    }

    @Override
    public GraphPlayer getPrimaryAssist() {
        return primaryAssist;
    }

    @Override
    public Integer getPrimaryAssistCurrentAssistsNumber() {
        return primaryAssistCurrentAssistsNumber;
    }

    @Override
    public GraphPlayer getScorer() {
        return scorer;
    }

    @Override
    public Integer getScorerCurrentGoalsNumber() {
        return scorerCurrentGoalsNumber;
    }

    @Override
    public GraphPlayer getSecondaryAssist() {
        return secondaryAssist;
    }

    @Override
    public Integer getSecondaryAssistCurrentAssistsNumber() {
        return secondaryAssistCurrentAssistsNumber;
    }

    /**
     * Setters store the value as given; the player setters keep the caller's object rather than
     * wrapping it as copyFrom does.
     */
    public void setAwayTeamScore(Integer awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setHomeTeamScore(Integer homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setPrimaryAssist(GraphPlayer primaryAssist) {
        this.primaryAssist = primaryAssist;
    }

    public void setPrimaryAssistCurrentAssistsNumber(Integer primaryAssistCurrentAssistsNumber) {
        this.primaryAssistCurrentAssistsNumber = primaryAssistCurrentAssistsNumber;
    }

    public void setScorer(GraphPlayer scorer) {
        this.scorer = scorer;
    }

    public void setScorerCurrentGoalsNumber(Integer scorerCurrentGoalsNumber) {
        this.scorerCurrentGoalsNumber = scorerCurrentGoalsNumber;
    }

    public void setSecondaryAssist(GraphPlayer secondaryAssist) {
        this.secondaryAssist = secondaryAssist;
    }

    public void setSecondaryAssistCurrentAssistsNumber(Integer secondaryAssistCurrentAssistsNumber) {
        this.secondaryAssistCurrentAssistsNumber = secondaryAssistCurrentAssistsNumber;
    }

    public static GraphGameGoalEventBuilder builder() {
        return new GraphGameGoalEventBuilder();
    }

    /**
     * Holds one event created in its constructor, either empty or copied from a source.
     */
    public static class GraphGameGoalEventBuilder {
        private final GraphGameGoalEvent event;

        public GraphGameGoalEventBuilder() {
            event = new GraphGameGoalEvent();
        }

        public GraphGameGoalEventBuilder(GoalEvent source) {
            event = new GraphGameGoalEvent(source);
        }

    }

    /**
     * These fields are package-private, so classes in app.graph can read and write them without
     * the accessors.
     */
    Integer awayTeamScore;
    Integer homeTeamScore;
    GraphPlayer primaryAssist;
    Integer primaryAssistCurrentAssistsNumber;
    GraphPlayer scorer;
    Integer scorerCurrentGoalsNumber;
    GraphPlayer secondaryAssist;
    Integer secondaryAssistCurrentAssistsNumber;
}
