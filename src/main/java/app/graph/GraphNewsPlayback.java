/*
 * Holds a name and URL pair behind NamedLink. copyFrom copies both strings directly, so the copy
 * constructor, newCopy and the builder that takes a source all produce an equal object of this
 * class. equals requires the exact same class, and hashCode folds in name, then url.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

public class GraphNewsPlayback implements NamedLink {
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphNewsPlayback() {}

  String name;

  String url;

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getUrl() {
    return url;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * newValue must be non-null; both fields are overwritten, including with null.
   */
  public void copyFrom(NamedLink newValue) {
    name = newValue.getName();
    url = newValue.getUrl();
  }

  public GraphNewsPlayback applyDefaults() {
    return this;
  }

  public GraphNewsPlayback newCopy() {
    return new GraphNewsPlayback(this);
  }

  public GraphNewsPlayback(NamedLink source) {
    this();
    copyFrom(source);
  }

  public static GraphNewsPlaybackBuilder builder() {
    return new GraphNewsPlaybackBuilder();
  }

  public static GraphNewsPlaybackBuilder builder(NamedLink source) {
    return new GraphNewsPlaybackBuilder(source);
  }

  @Override
  public boolean equals(Object another) {
    if (this == another) return true;
    return another != null && getClass() == another.getClass()
        && equalTo((NamedLink) another);
  }

  private boolean equalTo(NamedLink another) {
    return Objects.equals(getName(), another.getName())
        && Objects.equals(getUrl(), another.getUrl());
  }

  @Override
  public int hashCode() {
    // With name hashing to 4 and url null, the result is 4 × 31 = 124; with name null and url
    // hashing to 4, it is 4.
    int h = 0;
    h = h * 31 + Objects.hashCode(getName());
    h = h * 31 + Objects.hashCode(getUrl());
    return h;
  }

  @Override
  public String toString() {
    return new StringBuilder("GraphNewsPlayback")
        .append("{name=").append(name)
        .append(", url=").append(url)
        .append("}").toString();
  }

  /**
   * Wraps one instance fixed at construction, either empty or copied from a source.
   */
  public static class GraphNewsPlaybackBuilder {
    private final GraphNewsPlayback instance;

    public GraphNewsPlaybackBuilder() {
      this.instance = new GraphNewsPlayback();
    }

    public GraphNewsPlaybackBuilder(NamedLink source) {
      this.instance = new GraphNewsPlayback(source);
    }
  }
}
