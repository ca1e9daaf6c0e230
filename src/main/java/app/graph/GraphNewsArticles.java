/*
 * Mutable page of news articles implementing PagedFeed: a list of entries plus pagination meta.
 * copyFrom rebuilds the entries list element by element and builds the meta as a new
 * GraphPagination. The builder fills one instance through its with* calls before build returns it.
 * equals and hashCode both use entries and then meta, so equal pages hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GraphNewsArticles
  implements PagedFeed
{

  List<GraphNewsArticle> entries;
  GraphPaginationMeta meta;

  /**
   * Runs the empty constructor first, then copyFrom; a null source throws NullPointerException.
   */
  public GraphNewsArticles(final PagedFeed graphnewsarticles)
  {
    this();
    copyFrom(graphnewsarticles);
  }

  public static GraphNewsArticlesBuilder builder()
  {
    return new GraphNewsArticlesBuilder();
  }

  /**
   * A non-PagedFeed argument throws ClassCastException from the cast.
   */
  public void copyFrom(final Object object)
  {
    copyFrom((PagedFeed) object);
  }

  public Object newCopy()
  {
    return copy();
  }

  public static GraphNewsArticlesBuilder builder(final PagedFeed source)
  {
    return new GraphNewsArticlesBuilder(source);
  }

  public void copyFrom(final PagedFeed source)
  {
    // Entries go through copyEntries; a null meta stays null, and otherwise a new GraphPagination
    // is built from it.
    entries = copyEntries(source.getEntries());
    meta = source.getMeta() != null ? new GraphPagination(source.getMeta()) : null;
  }

  public GraphNewsArticles copy()
  {
    return new GraphNewsArticles(this);
  }

  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphNewsArticles()
  {
  }

  /**
   * A null list gives null. Otherwise it builds a new ArrayList in the same order, wrapping each
   * non-null article in a new GraphNewsArticle2 and keeping nulls, so [a, null, b] gives three
   * elements with the middle one null.
   */
  private List copyEntries(final List list)
  {
    if (list == null)
      return null;
    final List copies = new ArrayList();
    for (final Iterator iterator = list.iterator(); iterator.hasNext();)
    {
      final GraphNewsArticle article = (GraphNewsArticle) iterator.next();
      copies.add(article == null ? null : new GraphNewsArticle2(article));
    }

    return copies;
  }

  /**
   * Returns this with nothing changed.
   */
  public GraphNewsArticles applyDefaults()
  {
    return this;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    final PagedFeed other = (PagedFeed) obj;
    if (getEntries() != null ? !getEntries().equals(other.getEntries()) : other.getEntries() != null)
      return false;
    return getMeta() != null ? getMeta().equals(other.getMeta()) : other.getMeta() == null;
  }

  @Override
  public List<GraphNewsArticle> getEntries()
  {
    return entries;
  }

  @Override
  public GraphPaginationMeta getMeta()
  {
    return meta;
  }

  @Override
  public int hashCode()
  {
    // Entries hash times 31 plus meta hash, with null as 0.
    int i = getEntries() != null ? getEntries().hashCode() : 0;
    return i * 31 + (getMeta() != null ? getMeta().hashCode() : 0);
  }

  public void setEntries(final List<GraphNewsArticle> value)
  {
    entries = value;
  }

  public void setMeta(final GraphPaginationMeta value)
  {
    meta = value;
  }

  @Override
  public String toString()
  {
    return (new StringBuilder()).append("GraphNewsArticles{entries=").append(entries).append(", meta=").append(meta).append("}").toString();
  }

  public static class GraphNewsArticlesBuilder
  {

    /**
     * The instance that every with* call mutates.
     */
    private final GraphNewsArticles articles;

    public GraphNewsArticlesBuilder()
    {
      articles = new GraphNewsArticles();
    }

    public GraphNewsArticlesBuilder(final PagedFeed source)
    {
      articles = new GraphNewsArticles(source);
    }

    /**
     * Returns the same held instance every time, so with* calls made after build also change
     * objects already returned.
     */
    public GraphNewsArticles build()
    {
      return articles.applyDefaults();
    }

    /**
     * Stores the list itself, without the per-element copying that copyFrom does. The raw List
     * parameter means element types are not checked at compile time.
     */
    public GraphNewsArticlesBuilder withEntries(final List list)
    {
      articles.setEntries(list);
      return this;
    }

    public GraphNewsArticlesBuilder withMeta(final GraphPaginationMeta value)
    {
      articles.setMeta(value);
      return this;
    }
  }
}
