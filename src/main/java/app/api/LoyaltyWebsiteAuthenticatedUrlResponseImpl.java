/*
 * Mutable holder for one URL string, with a public implicit constructor. build returns the same
 * instance, and equals and hashCode compare only the string.
 */
package app.api;

public class LoyaltyWebsiteAuthenticatedUrlResponseImpl implements LoyaltyWebsiteAuthenticatedUrlResponse {
  String loyaltyWebsiteAuthenticatedUrl;

  @Override
  public String getLoyaltyWebsiteAuthenticatedUrl() {
    return loyaltyWebsiteAuthenticatedUrl;
  }

  public LoyaltyWebsiteAuthenticatedUrlResponseImpl build() {
    return this;
  }

  public void setLoyaltyWebsiteAuthenticatedUrl(String loyaltyWebsiteAuthenticatedUrl) {
    this.loyaltyWebsiteAuthenticatedUrl = loyaltyWebsiteAuthenticatedUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    LoyaltyWebsiteAuthenticatedUrlResponse that = (LoyaltyWebsiteAuthenticatedUrlResponse) o;

    // String equality is exact and case-sensitive; two null URLs count as equal.
    if (getLoyaltyWebsiteAuthenticatedUrl() != null ? !getLoyaltyWebsiteAuthenticatedUrl().equals(that.getLoyaltyWebsiteAuthenticatedUrl()) : that.getLoyaltyWebsiteAuthenticatedUrl() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null URL hashes to 0, which matches the null-equals-null rule in equals.
    return getLoyaltyWebsiteAuthenticatedUrl() != null ? getLoyaltyWebsiteAuthenticatedUrl().hashCode() : 0;
  }

  @Override
  public String toString() {
    // The output starts with this literal label rather than the class name.
    return "FetchClub1909AuthenticatedUrlResponse{" +
             "loyaltyWebsiteAuthenticatedUrl=" + loyaltyWebsiteAuthenticatedUrl +
             '}';
  }
}
