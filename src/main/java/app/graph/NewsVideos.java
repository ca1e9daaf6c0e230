/*
 * Mutable video feed that holds a list of entries and pagination metadata, with copying, equality
 * and a fluent builder. Copying wraps each entry in a new NewsVideo and the metadata in a new
 * GraphPagination, so the copy does not share those objects with the original. The builder keeps a
 * single instance: each with call mutates it, and build returns that same object after
 * applyDefaults.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class NewsVideos implements EntryFeed {
  public NewsVideos (final EntryFeed original) {
    this();
    copyFrom(original);
  }

  public static NewsVideos.Builder builder () {
    return new NewsVideos.Builder();
  }

  /**
   * Casts to EntryFeed, so a value of any other type throws ClassCastException.
   */
  public void copyFrom (final Object original) {
    copyFrom((EntryFeed) original);
  }

  public Object newCopy () {
    return copy();
  }

  public static NewsVideos.Builder builder (final EntryFeed original) {
    return new NewsVideos.Builder(original);
  }

  /**
   * Both fields are replaced. A null entry list or null metadata in the original stays null here.
   */
  public void copyFrom (final EntryFeed original) {
    entries = copyEntries(original.getEntries());
    meta = original.getMeta() == null? null: new GraphPagination(original.getMeta());
  }

  public NewsVideos copy () {
    return new NewsVideos(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  NewsVideos () {
  }

  /**
   * Null entries are preserved as null, and every other entry must be a Video2. The result is a
   * new mutable ArrayList, and a null input list returns null.
   */
  private List copyEntries (final List original) {
    if (original == null) {
      return null;
    }

    final List out = new ArrayList();

    for (final Object element : original) {
      out.add(element == null? null: new NewsVideo((Video2) element));
    }

    return out;
  }

  public NewsVideos applyDefaults () {
    return this;
  }

  @Override
  public boolean equals (final Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact same runtime class, so subclasses never compare equal.
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    final EntryFeed that = (EntryFeed) o;

    // Both entries and meta are compared null-safely through the getters, and the entry lists are
    // compared with List.equals, so element order matters.
    if (getEntries() != null? !getEntries().equals(that.getEntries()):
      that.getEntries() != null) {
      return false;
    }

    if (getMeta() != null? !getMeta().equals(that.getMeta()): that.getMeta() != null) {
      return false;
    }

    return true;
  }

  @Override
  public List<Video2> getEntries () {
    return entries;
  }

  @Override
  public GraphPaginationMeta getMeta () {
    return meta;
  }

  @Override
  public int hashCode () {
    // With both fields null the hash is 0. If only meta is set, the result is meta's hash, since
    // 31 * 0 adds nothing.
    final int hash0 = getEntries() != null? getEntries().hashCode(): 0;
    final int hash1 = 31 * hash0 + (getMeta() != null? getMeta().hashCode(): 0);

    return hash1;
  }

  public void setEntries (final List<Video2> entries) {
    this.entries = entries;
  }

  public void setMeta (final GraphPaginationMeta meta) {
    this.meta = meta;
  }

  @Override
  public String toString () {
    return "GraphNewsVideos{" + "entries=" + entries + ", meta=" + meta + '}';
  }

  public static class Builder {
    public Builder () {
      this.videos = new NewsVideos();
    }

    public Builder (final EntryFeed original) {
      this.videos = new NewsVideos(original);
    }

    /**
     * Returns the builder's own instance rather than a copy, so calling with methods after build
     * also changes the object that was already returned.
     */
    public NewsVideos build () {
      return videos.applyDefaults();
    }

    /**
     * Stores the caller's list reference without copying it. The method returns the builder so
     * calls can be chained.
     */
    public NewsVideos.Builder withEntries (final List<Video2> entries) {
      videos.setEntries(entries);

      return this;
    }

    public NewsVideos.Builder withMeta (final GraphPaginationMeta meta) {
      videos.setMeta(meta);

      return this;
    }

    private final NewsVideos videos;
  }

  List<Video2> entries;
  GraphPaginationMeta meta;
}
