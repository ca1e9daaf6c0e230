/*
 * Holds a predictor game's home and away PollResult values, open flag, id and participation count
 * as a mutable bean that implements PredictorGame. The copy constructor, duplicate, newCopy and
 * both copyFrom forms fill the five fields through copyFrom(PredictorGame). That method wraps each
 * team result in a new FeedPredictorTeam. equals and hashCode read the same five values through
 * the getters, in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphFeedPredictorStatisticsCard
implements PredictorGame {
    PollResult awayTeam;
    PollResult homeTeam;
    Boolean isOpen;
    Integer predictorGameId;
    Integer totalParticipations;

    /**
     * Fills the empty instance from the source. A null source throws NullPointerException inside
     * copyFrom.
     */
    public GraphFeedPredictorStatisticsCard(PredictorGame predictorGame) {
        this();
        copyFrom(predictorGame);
    }

    public static GraphFeedPredictorStatisticsCardBuilder builder() {
        return new GraphFeedPredictorStatisticsCardBuilder();
    }

    /**
     * Casts and delegates. A non-PredictorGame argument throws ClassCastException before any field
     * is written.
     */
    public void copyFrom(Object object) {
        copyFrom((PredictorGame) object);
    }

    public Object newCopy() {
        return duplicate();
    }

    public static GraphFeedPredictorStatisticsCardBuilder builder(PredictorGame predictorGame) {
        return new GraphFeedPredictorStatisticsCardBuilder(predictorGame);
    }

    /**
     * Overwrites all five fields, nulls included. Non-null team results become new
     * FeedPredictorTeam objects, while the Boolean and Integer values are assigned directly
     * because those wrappers cannot change.
     */
    public void copyFrom(PredictorGame predictorGame) {
        this.awayTeam = predictorGame.getAwayTeam() == null ? null : new FeedPredictorTeam(predictorGame.getAwayTeam());
        this.homeTeam = predictorGame.getHomeTeam() == null ? null : new FeedPredictorTeam(predictorGame.getHomeTeam());
        this.isOpen = predictorGame.getIsOpen();
        this.predictorGameId = predictorGame.getPredictorGameId();
        this.totalParticipations = predictorGame.getTotalParticipations();
    }

    /**
     * Copies through the copy constructor, so the team results are wrapped again rather than
     * shared.
     */
    public GraphFeedPredictorStatisticsCard duplicate() {
        return new GraphFeedPredictorStatisticsCard(this);
    }

    /**
     * Leaves all five fields null; used by the copy constructor and the no-argument builder.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphFeedPredictorStatisticsCard() {
    }

    public GraphFeedPredictorStatisticsCard applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        PredictorGame predictorGame = (PredictorGame) object;
        if (this.getAwayTeam() != null ? !this.getAwayTeam().equals(predictorGame.getAwayTeam()) : predictorGame.getAwayTeam() != null) {
            return false;
        }
        if (this.getHomeTeam() != null ? !this.getHomeTeam().equals(predictorGame.getHomeTeam()) : predictorGame.getHomeTeam() != null) {
            return false;
        }
        if (this.getIsOpen() != null ? !this.getIsOpen().equals(predictorGame.getIsOpen()) : predictorGame.getIsOpen() != null) {
            return false;
        }
        if (this.getPredictorGameId() != null ? !this.getPredictorGameId().equals(predictorGame.getPredictorGameId()) : predictorGame.getPredictorGameId() != null) {
            return false;
        }
        return this.getTotalParticipations() == null ? predictorGame.getTotalParticipations() == null : this.getTotalParticipations().equals(predictorGame.getTotalParticipations());
    }

    @Override
    public PollResult getAwayTeam() {
        return this.awayTeam;
    }

    @Override
    public PollResult getHomeTeam() {
        return this.homeTeam;
    }

    @Override
    public Boolean getIsOpen() {
        return this.isOpen;
    }

    @Override
    public Integer getPredictorGameId() {
        return this.predictorGameId;
    }

    @Override
    public Integer getTotalParticipations() {
        return this.totalParticipations;
    }

    @Override
    public int hashCode() {
        int n = this.getAwayTeam() != null ? this.getAwayTeam().hashCode() : 0;
        n = 31 * n + (this.getHomeTeam() != null ? this.getHomeTeam().hashCode() : 0);
        n = 31 * n + (this.getIsOpen() != null ? this.getIsOpen().hashCode() : 0);
        n = 31 * n + (this.getPredictorGameId() != null ? this.getPredictorGameId().hashCode() : 0);
        n = 31 * n + (this.getTotalParticipations() != null ? this.getTotalParticipations().hashCode() : 0);
        return n;
    }

    /**
     * Stores the result as given; the FeedPredictorTeam wrapping happens only in copyFrom.
     */
    public void setAwayTeam(PollResult pollResult) {
        this.awayTeam = pollResult;
    }

    public void setHomeTeam(PollResult pollResult) {
        this.homeTeam = pollResult;
    }

    public void setIsOpen(Boolean bl) {
        this.isOpen = bl;
    }

    public void setPredictorGameId(Integer value) {
        this.predictorGameId = value;
    }

    public void setTotalParticipations(Integer value) {
        this.totalParticipations = value;
    }

    @Override
    public String toString() {
        return "GraphFeedPredictorStatisticsCard{awayTeam=" + String.valueOf(this.awayTeam) + ", homeTeam=" + String.valueOf(this.homeTeam) + ", isOpen=" + String.valueOf(this.isOpen) + ", predictorGameId=" + String.valueOf(this.predictorGameId) + ", totalParticipations=" + String.valueOf(this.totalParticipations) + "}";
    }

    /**
     * Holds an instance created when the builder is constructed, either empty or copied from the
     * given predictor game.
     */
    public static class GraphFeedPredictorStatisticsCardBuilder {
        private final GraphFeedPredictorStatisticsCard newObject;

        public GraphFeedPredictorStatisticsCardBuilder() {
            this.newObject = new GraphFeedPredictorStatisticsCard();
        }

        public GraphFeedPredictorStatisticsCardBuilder(PredictorGame predictorGame) {
            this.newObject = new GraphFeedPredictorStatisticsCard(predictorGame);
        }
    }
}
