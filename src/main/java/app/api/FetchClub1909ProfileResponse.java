/*
 * Mutable holder for one User, exposed as HasViewer and filled by ViewerAdapter.deserialize.
 */
package app.api;

import app.graph.User;

public class FetchClub1909ProfileResponse implements HasViewer {
    User viewer;

    @Override
    public User getViewer() {
        return viewer;
    }

    /**
     * Returns this instance itself; no separate built copy is made.
     */
    public FetchClub1909ProfileResponse build() {
        return this;
    }

    public void setViewer(User viewer) {
        this.viewer = viewer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FetchClub1909ProfileResponse that = (FetchClub1909ProfileResponse) o;

        // Null-safe: two null viewers are equal, and otherwise User.equals decides.
        return !(getViewer() != null ? !getViewer().equals(that.getViewer()) : that.getViewer() != null);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null viewer, which keeps hashing consistent with equals.
        return getViewer() != null ? getViewer().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchClub1909ProfileResponse{" +
                "viewer=" + viewer +
                '}';
    }
}
