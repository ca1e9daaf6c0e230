/*
 * Holds a matchup's loser and winner as a mutable value object, created empty, through a builder,
 * or from any other Matchup. The copy constructor, newCopy and the source-taking builder all fill
 * the new event through copyFrom. Equality and hashing depend only on the two players, read
 * through the getters.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class FaceoffEvent implements Matchup {
    app.graph.GraphPlayer loser;
    app.graph.GraphPlayer winner;
    public static FaceoffEventBuilder builder() {
        return new FaceoffEventBuilder();
    }
    public static FaceoffEventBuilder builder(Matchup source) {
        return new FaceoffEventBuilder(source);
    }
    /**
     * Replaces both fields. A null player on the source stays null; otherwise a new GamePlayer is
     * built from it rather than keeping the source's reference.
     */
    public void copyFrom(Matchup source) {
        this.loser = (source.getLoser() == null ? null : new GamePlayer(source.getLoser()));
        this.winner = (source.getWinner() == null ? null : new GamePlayer(source.getWinner()));
    }
    public FaceoffEvent newCopy() {
        return new FaceoffEvent(this);
    }
    public static class FaceoffEventBuilder {
        private final FaceoffEvent target;
        public FaceoffEventBuilder() {
            target = new FaceoffEvent();
        }
        public FaceoffEventBuilder(Matchup source) {
            target = new FaceoffEvent(source);
        }
    }
    public FaceoffEvent(Matchup source) {
        // The event starts with both players null, and copyFrom then overwrites them.
        this();
        copyFrom(source);
    }
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    FaceoffEvent() {
    }
    public FaceoffEvent applyDefaults() {
        return this;
    }
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a different Matchup implementation, or a subclass,
        // with the same players is never equal to this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final Matchup that = (Matchup) o;
        if (getLoser() != null ? !getLoser().equals(that.getLoser()) : that.getLoser() != null) {
            return false;
        }
        if (getWinner() != null ? !getWinner().equals(that.getWinner()) : that.getWinner() != null) {
            return false;
        }
        return true;
    }
    @Override
    public app.graph.GraphPlayer getLoser() {
        return loser;
    }
    @Override
    public app.graph.GraphPlayer getWinner() {
        return winner;
    }
    @Override
    public int hashCode() {
        int hash = 0;
        // Example: loser hash 2 and winner hash 3 give 31*(31*0+2)+3 = 65. A null player adds 0 at
        // its step.
        hash = 31 * hash + (getLoser() != null ? getLoser().hashCode() : 0);
        hash = 31 * hash + (getWinner() != null ? getWinner().hashCode() : 0);
        return hash;
    }
    public void setLoser(final app.graph.GraphPlayer loser) {
        this.loser = loser;
    }
    public void setWinner(final app.graph.GraphPlayer winner) {
        this.winner = winner;
    }
    @Override
    public String toString() {
        final String className = "GraphGameFaceoffEvent";
        return className + "{" + "loser=" + loser + ", winner=" + winner + '}';
    }
}
