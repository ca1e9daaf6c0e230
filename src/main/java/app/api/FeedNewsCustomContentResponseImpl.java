/*
 * Mutable holder for one ContentCard, filled by FeedNewsCustomContentResponseMapper through the
 * setter and build, which returns the same instance. Nothing checks for null, so the card may be
 * null.
 */
package app.api;

import app.graph.ContentCard;

public class FeedNewsCustomContentResponseImpl implements FeedNewsCustomContentResponse {
  ContentCard feedNewsCustomContent;

  @Override
  public ContentCard getFeedNewsCustomContent() {
    return feedNewsCustomContent;
  }

  public FeedNewsCustomContentResponseImpl build() {
    return this;
  }

  public void setFeedNewsCustomContent(ContentCard feedNewsCustomContent) {
    this.feedNewsCustomContent = feedNewsCustomContent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    // Because of the getClass match, only another FeedNewsCustomContentResponseImpl can be equal.
    if (o == null || getClass() != o.getClass())
      return false;

    FeedNewsCustomContentResponse that = (FeedNewsCustomContentResponse) o;

    if (getFeedNewsCustomContent() != null ? !getFeedNewsCustomContent().equals(that.getFeedNewsCustomContent()) : that.getFeedNewsCustomContent() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null card hashes to 0, which matches equals, where two null cards are equal.
    return (getFeedNewsCustomContent() != null ? getFeedNewsCustomContent().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "FeedNewsCustomContentResponse{" +
      "feedNewsCustomContent=" + feedNewsCustomContent +
      '}';
  }
}
