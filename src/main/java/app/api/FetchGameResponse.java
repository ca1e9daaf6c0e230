/*
 * Mutable holder for one Game2, exposed as GameResponse and filled by
 * FetchGameResponseAdapter.deserialize.
 */
package app.api;

import app.graph.Game2;

public class FetchGameResponse implements GameResponse {
    Game2 game;

    /**
     * Returns the same object, so later setGame calls still change it.
     */
    public FetchGameResponse build() {
        return this;
    }

    public void setGame(Game2 game) {
        this.game = game;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FetchGameResponse that = (FetchGameResponse) o;

        // Two null games compare equal; otherwise Game2.equals decides.
        return !(getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null);
    }

    @Override
    public Game2 getGame() {
        return game;
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null game, which matches the null case in equals.
        return getGame() != null ? getGame().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchGameResponse{" +
                "game=" + game +
                '}';
    }
}
