/*
 * Mutable ModelHolder that stores one FeedModule in the field feedCard and exposes it through
 * getModel; build returns this same instance.
 */
package app.api;

import app.graph.FeedModule;

public class FeedCardResponseImpl implements ModelHolder {
  app.graph.FeedModule feedCard;

  @Override
  public app.graph.FeedModule getModel() {
    return feedCard;
  }

  public FeedCardResponseImpl build() {
    return this;
  }

  public void setFeedCard(FeedModule feedCard) {
    this.feedCard = feedCard;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact-class comparison: another ModelHolder implementation never equals this one, even when
    // it holds the same model.
    if (o == null || getClass() != o.getClass()) return false;

    ModelHolder that = (ModelHolder) o;

    if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null model hashes to 0, consistent with equals.
    return getModel() != null ? getModel().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "FetchFeedCardResponse{" +
             "feedCard=" + feedCard +
             '}';
  }
}
