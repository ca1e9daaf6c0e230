/*
 * Mutable holder for one play-by-play event: period and clock seconds, a description, play
 * strength, an event type, and one slot for each kind of event detail (blocked shot, faceoff,
 * goal, hit, penalty, shootout, shot on goal). New instances come from the builders, the copy
 * constructor or newCopy, and each of these goes through copyFrom when a source is given. equals
 * and hashCode both read the same thirteen values through the getters, null-safely. An event
 * therefore equals another only when both are of this exact class and every value matches.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GamePlayEventData implements GameEvent {

    /**
     * Chains to the no-arg constructor, then copies every value from namedValue, which must be
     * non-null because copyFrom calls its getters.
     */
    public GamePlayEventData(GameEvent namedValue) {
        this();
        copyFrom(namedValue);
    }

    /**
     * Starts a builder around a new instance with every field null.
     */
    public static GamePlayEventBuilder builder() {
        return new GamePlayEventBuilder();
    }

    /**
     * Starts a builder around a copy of namedValue that holds its own nested event objects.
     */
    public static GamePlayEventBuilder builder(GameEvent namedValue) {
        return new GamePlayEventBuilder(namedValue);
    }

    /**
     * Holds the instance it wraps in a final field, set once by one of its two constructors.
     */
    public static class GamePlayEventBuilder {

        public GamePlayEventBuilder() {
            this.event = new GamePlayEventData();
        }

        public GamePlayEventBuilder(GameEvent namedValue) {
            this.event = new GamePlayEventData(namedValue);
        }

        private final GamePlayEventData event;
    }

    /**
     * Overwrites all thirteen fields. Each nested event (blocked shot, faceoff, goal, hit,
     * penalty, shootout, shot on goal) is rebuilt through a copy constructor of a concrete class,
     * so the copy gets new objects, and null stays null. The period, clock values, description,
     * play strength and type are copied by reference.
     */
    public void copyFrom(GameEvent namedValue) {
        this.blockedShot = (namedValue.getBlockedShot() == null) ? null : new GraphGameBlockedShotEvent(namedValue.getBlockedShot());
        this.currentPeriodTimeInSeconds = namedValue.getCurrentPeriodTimeInSeconds();
        this.description = namedValue.getDescription();
        this.faceoff = (namedValue.getFaceoff() == null) ? null : new FaceoffEvent(namedValue.getFaceoff());
        this.gameTimeInSeconds = namedValue.getGameTimeInSeconds();
        this.goal = (namedValue.getGoal() == null) ? null : new GraphGameGoalEvent(namedValue.getGoal());
        this.hit = (namedValue.getHit() == null) ? null : new GameHitEvent(namedValue.getHit());
        this.penalty = (namedValue.getPenalty() == null) ? null : new GamePenaltyEvent(namedValue.getPenalty());
        this.period = namedValue.getPeriod();
        this.playStrength = namedValue.getPlayStrength();
        this.shootout = (namedValue.getShootout() == null) ? null : new GraphGameShootoutEvent(namedValue.getShootout());
        // The condition is written the other way round from its neighbours but gives the same
        // result: null in, null out.
        this.shotOnGoal = (namedValue.getShotOnGoal() != null) ? new GraphGameShotOnGoalEvent(namedValue.getShotOnGoal()) : null;
        this.type = namedValue.getType();
    }

    /**
     * Returns a separate instance built by the copy constructor, holding new nested event objects
     * rather than this instance's ones.
     */
    public GamePlayEventData newCopy() {
        return new GamePlayEventData(this);
    }

    /**
     * Package-private, so code outside this package gets instances through the builders or the
     * copy constructor. Every field starts null, and the annotation silences the FindBugs warning
     * about that.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GamePlayEventData() {
    }

    /**
     * Leaves every field as it is and returns this, so it can end a chain of calls.
     */
    public GamePlayEventData applyDefaults() {
        return this;
    }

    /**
     * The getClass test makes any subclass or other GameEvent implementation unequal, even with
     * the same values; the thirteen values are then compared through their getters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GameEvent that = (GameEvent)o;
        // Each check returns false when exactly one side is null, or when both are set and
        // unequal; both null passes. Integer values compare by number through equals, not by
        // identity.
        if (this.getBlockedShot() != null ? !this.getBlockedShot().equals(that.getBlockedShot()) : that.getBlockedShot() != null) {
            return false;
        }
        if (this.getCurrentPeriodTimeInSeconds() != null ? !this.getCurrentPeriodTimeInSeconds().equals(that.getCurrentPeriodTimeInSeconds()) : that.getCurrentPeriodTimeInSeconds() != null) {
            return false;
        }
        if (this.getDescription() != null ? !this.getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (this.getFaceoff() != null ? !this.getFaceoff().equals(that.getFaceoff()) : that.getFaceoff() != null) {
            return false;
        }
        if (this.getGameTimeInSeconds() != null ? !this.getGameTimeInSeconds().equals(that.getGameTimeInSeconds()) : that.getGameTimeInSeconds() != null) {
            return false;
        }
        if (this.getGoal() != null ? !this.getGoal().equals(that.getGoal()) : that.getGoal() != null) {
            return false;
        }
        if (this.getHit() != null ? !this.getHit().equals(that.getHit()) : that.getHit() != null) {
            return false;
        }
        if (this.getPenalty() != null ? !this.getPenalty().equals(that.getPenalty()) : that.getPenalty() != null) {
            return false;
        }
        if (this.getPeriod() != null ? !this.getPeriod().equals(that.getPeriod()) : that.getPeriod() != null) {
            return false;
        }
        if (this.getPlayStrength() != null ? !this.getPlayStrength().equals(that.getPlayStrength()) : that.getPlayStrength() != null) {
            return false;
        }
        if (this.getShootout() != null ? !this.getShootout().equals(that.getShootout()) : that.getShootout() != null) {
            return false;
        }
        if (this.getShotOnGoal() != null ? !this.getShotOnGoal().equals(that.getShotOnGoal()) : that.getShotOnGoal() != null) {
            return false;
        }
        if (this.getType() != null ? !this.getType().equals(that.getType()) : that.getType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public ShotAttempt getBlockedShot() {
        return blockedShot;
    }

    @Override
    public Integer getCurrentPeriodTimeInSeconds() {
        return currentPeriodTimeInSeconds;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Matchup getFaceoff() {
        return faceoff;
    }

    @Override
    public Integer getGameTimeInSeconds() {
        return gameTimeInSeconds;
    }

    @Override
    public GoalEvent getGoal() {
        return goal;
    }

    @Override
    public GraphHit getHit() {
        return hit;
    }

    @Override
    public PenaltyPlay getPenalty() {
        return penalty;
    }

    @Override
    public Integer getPeriod() {
        return period;
    }

    @Override
    public PlayStrength getPlayStrength() {
        return playStrength;
    }

    @Override
    public ShootoutAttempt getShootout() {
        return shootout;
    }

    @Override
    public GoalPlayers getShotOnGoal() {
        return shotOnGoal;
    }

    @Override
    public EventType getType() {
        return type;
    }

    /**
     * Combines the same thirteen values in the same order as equals, so equal events hash alike.
     * Each step is result = 31 * result + hash, with 0 for null. If only type is set with hash h,
     * the result is h. A blockedShot hash h with everything else null becomes h times 31 to the
     * twelfth, wrapping around on int overflow.
     */
    @Override
    public int hashCode() {
        int result;
        result = (this.getBlockedShot() != null ? this.getBlockedShot().hashCode() : 0);
        result = 31 * result + (this.getCurrentPeriodTimeInSeconds() != null ? this.getCurrentPeriodTimeInSeconds().hashCode() : 0);
        result = 31 * result + (this.getDescription() != null ? this.getDescription().hashCode() : 0);
        result = 31 * result + (this.getFaceoff() != null ? this.getFaceoff().hashCode() : 0);
        result = 31 * result + (this.getGameTimeInSeconds() != null ? this.getGameTimeInSeconds().hashCode() : 0);
        result = 31 * result + (this.getGoal() != null ? this.getGoal().hashCode() : 0);
        result = 31 * result + (this.getHit() != null ? this.getHit().hashCode() : 0);
        result = 31 * result + (this.getPenalty() != null ? this.getPenalty().hashCode() : 0);
        result = 31 * result + (this.getPeriod() != null ? this.getPeriod().hashCode() : 0);
        result = 31 * result + (this.getPlayStrength() != null ? this.getPlayStrength().hashCode() : 0);
        result = 31 * result + (this.getShootout() != null ? this.getShootout().hashCode() : 0);
        result = 31 * result + (this.getShotOnGoal() != null ? this.getShotOnGoal().hashCode() : 0);
        result = 31 * result + (this.getType() != null ? this.getType().hashCode() : 0);
        return result;
    }

    /**
     * Setters store the given reference as is, with no copy and no null check.
     */
    public void setBlockedShot(ShotAttempt blockedShot) {
        this.blockedShot = blockedShot;
    }

    public void setCurrentPeriodTimeInSeconds(Integer currentPeriodTimeInSeconds) {
        this.currentPeriodTimeInSeconds = currentPeriodTimeInSeconds;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFaceoff(Matchup faceoff) {
        this.faceoff = faceoff;
    }

    public void setGameTimeInSeconds(Integer gameTimeInSeconds) {
        this.gameTimeInSeconds = gameTimeInSeconds;
    }

    public void setGoal(GoalEvent goal) {
        this.goal = goal;
    }

    public void setHit(GraphHit hit) {
        this.hit = hit;
    }

    public void setPenalty(PenaltyPlay penalty) {
        this.penalty = penalty;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public void setPlayStrength(PlayStrength playStrength) {
        this.playStrength = playStrength;
    }

    public void setShootout(ShootoutAttempt shootout) {
        this.shootout = shootout;
    }

    public void setShotOnGoal(GoalPlayers shotOnGoal) {
        this.shotOnGoal = shotOnGoal;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    /**
     * Reads the fields directly and prints each nested event through its own toString, and a null
     * field as the word null.
     */
    @Override
    public String toString() {
        return "GraphGamePlayEvent{blockedShot=" + this.blockedShot + ", currentPeriodTimeInSeconds=" + this.currentPeriodTimeInSeconds + ", description=" + this.description + ", faceoff=" + this.faceoff + ", gameTimeInSeconds=" + this.gameTimeInSeconds + ", goal=" + this.goal + ", hit=" + this.hit + ", penalty=" + this.penalty + ", period=" + this.period + ", playStrength=" + this.playStrength + ", shootout=" + this.shootout + ", shotOnGoal=" + this.shotOnGoal + ", type=" + this.type + "}";
    }

    /**
     * Fields are package-private, so other code in this package can read and write them without
     * the setters.
     */
    GraphHit hit;

    Integer gameTimeInSeconds;

    ShotAttempt blockedShot;

    ShootoutAttempt shootout;

    String description;

    Integer period;

    Matchup faceoff;

    Integer currentPeriodTimeInSeconds;

    PlayStrength playStrength;

    GoalPlayers shotOnGoal;

    GoalEvent goal;

    EventType type;

    PenaltyPlay penalty;
}
