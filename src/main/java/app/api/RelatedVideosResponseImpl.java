/*
 * Mutable holder for one EntryFeed, with a public implicit constructor. build returns the same
 * instance, and equality and hashing use only the feed.
 */
package app.api;

import app.graph.EntryFeed;

public class RelatedVideosResponseImpl implements RelatedVideosResponse {
  EntryFeed relatedVideos;

  @Override
  public EntryFeed getRelatedVideos() {
    return relatedVideos;
  }

  public RelatedVideosResponseImpl build() {
    return this;
  }

  public void setRelatedVideos(EntryFeed relatedVideos) {
    this.relatedVideos = relatedVideos;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Exact-class test: subclasses never compare equal, and null feeds on both sides compare
    // equal.
    if (o == null || getClass() != o.getClass()) return false;

    RelatedVideosResponse that = (RelatedVideosResponse) o;

    if (getRelatedVideos() != null ? !getRelatedVideos().equals(that.getRelatedVideos()) : that.getRelatedVideos() != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // A null feed hashes to 0, consistent with equals.
    return getRelatedVideos() != null ? getRelatedVideos().hashCode() : 0;
  }

  @Override
  public String toString() {
    return "RelatedVideosResponse{" +
             "relatedVideos=" + relatedVideos +
             '}';
  }
}
