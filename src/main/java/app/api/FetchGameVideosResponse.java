/*
 * Mutable holder for one EntryFeed of game videos, filled by GameVideosAdapter.deserialize and
 * read through HasGameVideos.
 */
package app.api;

import app.graph.EntryFeed;

public class FetchGameVideosResponse implements HasGameVideos {
    EntryFeed gameVideos;

    @Override
    public EntryFeed getGameVideos() {
        return gameVideos;
    }

    /**
     * Returns this same instance rather than a copy.
     */
    public FetchGameVideosResponse build() {
        return this;
    }

    public void setGameVideos(EntryFeed gameVideos) {
        this.gameVideos = gameVideos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FetchGameVideosResponse that = (FetchGameVideosResponse) o;

        // Equal when both feeds are null, or when EntryFeed.equals finds them equal.
        return !(getGameVideos() != null ? !getGameVideos().equals(that.getGameVideos()) : that.getGameVideos() != null);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null feed, which is consistent with equals.
        return getGameVideos() != null ? getGameVideos().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchGameVideosResponse{" +
                "gameVideos=" + gameVideos +
                '}';
    }
}
