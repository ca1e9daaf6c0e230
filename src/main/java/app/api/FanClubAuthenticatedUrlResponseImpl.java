/*
 * Mutable holder for one URL string, filled by FanClubAuthenticatedUrlResponseMapper through the
 * setter and build. It has no validate method, so a null URL is allowed and passes through.
 */
package app.api;

public class FanClubAuthenticatedUrlResponseImpl implements FanClubAuthenticatedUrlResponse {
  String fanClubAuthenticatedWebsiteUrl;

  @Override
  public String getFanClubAuthenticatedWebsiteUrl() {
    return fanClubAuthenticatedWebsiteUrl;
  }

  public FanClubAuthenticatedUrlResponseImpl build() {
    return this;
  }

  public void setFanClubAuthenticatedWebsiteUrl(String fanClubAuthenticatedWebsiteUrl) {
    this.fanClubAuthenticatedWebsiteUrl = fanClubAuthenticatedWebsiteUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // The exact class must match, so only another FanClubAuthenticatedUrlResponseImpl can be
    // equal.
    if (o == null || getClass() != o.getClass())
      return false;

    FanClubAuthenticatedUrlResponse that = (FanClubAuthenticatedUrlResponse) o;

    // URLs are compared with String.equals, and two nulls count as equal; hashCode below uses 0
    // for null to stay consistent with this.
    if (getFanClubAuthenticatedWebsiteUrl() != null ? !getFanClubAuthenticatedWebsiteUrl().equals(that.getFanClubAuthenticatedWebsiteUrl()) : that.getFanClubAuthenticatedWebsiteUrl() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    return (getFanClubAuthenticatedWebsiteUrl() != null ? getFanClubAuthenticatedWebsiteUrl().hashCode() : 0);
  }

  @Override
  public String toString() {
    // The label printed is "FetchFanClubAuthenticatedUrlResponse", not the class name.
    return "FetchFanClubAuthenticatedUrlResponse{" +
      "fanClubAuthenticatedWebsiteUrl=" + fanClubAuthenticatedWebsiteUrl +
      '}';
  }
}
