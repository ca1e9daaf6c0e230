/*
 * Mutable holder for one URL string, filled through its setter and handed out as the
 * HasContestAuthenticatedWebsiteUrl view.
 */
package app.api;

public class ContestAuthenticatedUrlResponse implements HasContestAuthenticatedWebsiteUrl {
    String contestAuthenticatedWebsiteUrl;

    @Override
    public String getContestAuthenticatedWebsiteUrl() {
        return contestAuthenticatedWebsiteUrl;
    }

    /**
     * Returns this same instance rather than a copy, so setter calls made after build still change
     * the returned object.
     */
    public ContestAuthenticatedUrlResponse build() {
        return this;
    }

    public void setContestAuthenticatedWebsiteUrl(String contestAuthenticatedWebsiteUrl) {
        this.contestAuthenticatedWebsiteUrl = contestAuthenticatedWebsiteUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestAuthenticatedUrlResponse that = (ContestAuthenticatedUrlResponse) o;

        // Compares the single field in a null-safe way: two instances whose URLs are both null are
        // equal, and a null URL against a non-null one is not.
        return !(getContestAuthenticatedWebsiteUrl() != null ? !getContestAuthenticatedWebsiteUrl().equals(that.getContestAuthenticatedWebsiteUrl()) : that.getContestAuthenticatedWebsiteUrl() != null);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null URL, which matches equals, so equal instances share a hash.
        return getContestAuthenticatedWebsiteUrl() != null ? getContestAuthenticatedWebsiteUrl().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchContestAuthenticatedUrlResponse{" +
                "contestAuthenticatedWebsiteUrl=" + contestAuthenticatedWebsiteUrl +
                '}';
    }
}
