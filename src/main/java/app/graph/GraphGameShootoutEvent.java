/*
 * Holds one shootout attempt as a mutable value: the shooter, the goaler, the ShotResult and each
 * team's shootout goal count. The copy constructor, copyInstance and newCopy all lead to copyFrom,
 * which reads each getter of a ShootoutAttempt and wraps each non-null player in a new GamePlayer.
 * equals and hashCode read the same five getters in the same order. The nested builder wraps an
 * event made by one of the two constructors.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class GraphGameShootoutEvent implements ShootoutAttempt {

    /**
     * A null source throws NullPointerException at the first getter call in copyFrom.
     */
    public GraphGameShootoutEvent(ShootoutAttempt source) {
        this();
        copyFrom(source);
    }

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphGameShootoutEvent() {
    }

    /**
     * Returns this with no field changed.
     */
    public GraphGameShootoutEvent applyDefaults() {
        return this;
    }

    /** @apiNote Expecting same type of instance */
    public void copyFrom(Object o) {
        // Anything that is not a ShootoutAttempt throws ClassCastException at this cast.
        copyFrom((ShootoutAttempt) o);
    }

    public Object newCopy() {
        return copyInstance();
    }

    public static GraphGameShootoutEventBuilder builder(ShootoutAttempt source) {
        return new GraphGameShootoutEventBuilder(source);
    }

    /**
     * The Integer counts and the ShotResult are assigned as returned. The goaler and the shooter
     * each become a new GamePlayer built from the source player, or null when the source has none.
     */
    public void copyFrom(ShootoutAttempt source) {
        awayTeamShootoutGoals = source.getAwayTeamShootoutGoals();
        @SuppressWarnings("SuspiciousNameCombination")
        GraphPlayer goalerCopy = source.getGoaler() == null ? null : new GamePlayer(source.getGoaler());
        goaler = goalerCopy;
        homeTeamShootoutGoals = source.getHomeTeamShootoutGoals();
        result = source.getResult();
        @SuppressWarnings("SuspiciousNameCombination")
        GraphPlayer shooterCopy = source.getShooter() == null ? null : new GamePlayer(source.getShooter());
        shooter = shooterCopy;
    }

    public GraphGameShootoutEvent copyInstance() {
        return new GraphGameShootoutEvent(this);
    }

    @Override
    public int hashCode() {
        // The local result shadows the field of the same name, which is why the field is read
        // through getResult() here and in equals. Each step multiplies by 31 and adds the field
        // hash, or 0 for null; for example, awayTeamShootoutGoals 1 with goaler null gives 1 and
        // then 31*1+0 = 31.
        int result = 0;
        result =
            31*result
                + (getAwayTeamShootoutGoals() != null ? getAwayTeamShootoutGoals().hashCode() : 0);
        result =
            31*result
                + (getGoaler() != null ? getGoaler().hashCode() : 0);
        result =
            31*result
                + (getHomeTeamShootoutGoals() != null ? getHomeTeamShootoutGoals().hashCode() : 0);
        result =
            31*result
                + (getResult() != null ? getResult().hashCode() : 0);
        result =
            31*result
                + (getShooter() != null ? getShooter().hashCode() : 0);
        return result;
	}

    @Override
    public boolean equals(Object o) {
        boolean result = this == o;
        // Identity returns true without reading any field; otherwise only an object of exactly
        // this class is compared.
        if (!result && o != null && getClass() == o.getClass()) {
            final ShootoutAttempt that = (ShootoutAttempt)o;
            result = true;
            result = result && (getAwayTeamShootoutGoals() != null ? getAwayTeamShootoutGoals().equals(that.getAwayTeamShootoutGoals()) : that.getAwayTeamShootoutGoals() == null);
            result = result && (getGoaler() != null ? getGoaler().equals(that.getGoaler()) : that.getGoaler() == null);
            result = result && (getHomeTeamShootoutGoals() != null ? getHomeTeamShootoutGoals().equals(that.getHomeTeamShootoutGoals()) : that.getHomeTeamShootoutGoals() == null);
            result = result && (getResult() != null ? getResult().equals(that.getResult()) : that.getResult() == null);
            result = result && (getShooter() != null ? getShooter().equals(that.getShooter()) : that.getShooter() == null);
        }
        return result;
	}

    @Override
    public String toString() {
        // Here result refers to the field, because no local variable shadows it in this method.
        return "GraphGameShootoutEvent{"
                + "awayTeamShootoutGoals=" + awayTeamShootoutGoals
                + ", goaler=" + goaler
                + ", homeTeamShootoutGoals=" + homeTeamShootoutGoals
                + ", result=" + result
                + ", shooter=" + shooter
                + "}";
    }

    @Override
    public Integer getAwayTeamShootoutGoals() {
        return awayTeamShootoutGoals;
    }

    @Override
    public GraphPlayer getGoaler() {
        return goaler;
    }

    @Override
    public Integer getHomeTeamShootoutGoals() {
        return homeTeamShootoutGoals;
    }

    @Override
    public ShotResult getResult() {
        return result;
    }

    @Override
    public GraphPlayer getShooter() {
        return shooter;
    }

    /**
     * Setters assign directly; setGoaler and setShooter keep the caller's player object without
     * wrapping it.
     */
    public void setAwayTeamShootoutGoals(Integer awayTeamShootoutGoals) {
        this.awayTeamShootoutGoals = awayTeamShootoutGoals;
    }

    public void setGoaler(GraphPlayer goaler) {
        this.goaler = goaler;
    }

    public void setHomeTeamShootoutGoals(Integer homeTeamShootoutGoals) {
        this.homeTeamShootoutGoals = homeTeamShootoutGoals;
    }

    public void setResult(ShotResult result) {
        this.result = result;
    }

    public void setShooter(GraphPlayer shooter) {
        this.shooter = shooter;
    }

    public static GraphGameShootoutEventBuilder builder() {
        return new GraphGameShootoutEventBuilder();
    }

    public static class GraphGameShootoutEventBuilder {
        private final GraphGameShootoutEvent event;

        public GraphGameShootoutEventBuilder() {
            event = new GraphGameShootoutEvent();
        }

        public GraphGameShootoutEventBuilder(ShootoutAttempt source) {
            event = new GraphGameShootoutEvent(source);
        }

    }

    /**
     * Package-private fields, so other classes in app.graph can reach them directly.
     */
    Integer awayTeamShootoutGoals;
    GraphPlayer goaler;
    Integer homeTeamShootoutGoals;
    ShotResult result;
    GraphPlayer shooter;
}
