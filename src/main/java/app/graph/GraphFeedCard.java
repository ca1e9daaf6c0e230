/*
 * Mutable feed-card value that implements FeedModule and supports field-by-field copying, value
 * equality and a builder entry point. A copy starts from the empty package-private constructor and
 * then reads every property from a source FeedModule through its getters, so any FeedModule
 * implementation can be copied. During copying, the items and the user target are rebuilt as new
 * objects, while the other fields are assigned directly. equals and hashCode read the same nine
 * properties in the same order, so instances that are equal always hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GraphFeedCard
  implements FeedModule
{

  ImageSize displaySize;
  SportsBrand feedType;
  Boolean hasPosition;
  String id;
  List<ContentItem3> items;
  /**
   * The getter and setter each make a new Date, so code that goes through them never shares this
   * field's Date object.
   */
  java.util.Date publishedAt;
  String title;
  ChallengeType type;
  AudienceFilter userTarget;

  /**
   * this() leaves every field null, and copyFrom then overwrites all nine; a null source fails
   * with a NullPointerException at the first getter call.
   */
  public GraphFeedCard(final FeedModule graphfeedcard)
  {
    this();
    copyFrom(graphfeedcard);
  }

  public static GraphFeedCardBuilder builder()
  {
    return new GraphFeedCardBuilder();
  }

  /**
   * A non-FeedModule argument fails the cast with ClassCastException before any field changes.
   */
  public void copyFrom(final Object object)
  {
    copyFrom((FeedModule) object);
  }

  /**
   * Returns the result of copy() typed as Object, for callers that work with Object.
   */
  public Object newCopy()
  {
    return copy();
  }

  public static GraphFeedCardBuilder builder(final FeedModule source)
  {
    return new GraphFeedCardBuilder(source);
  }

  /**
   * Overwrites every field, setting it to null when the source returns null, so nothing from the
   * previous state survives. Items go through copyItems and userTarget is rebuilt as a new
   * UserTargetImpl; the remaining values are stored exactly as the getters return them.
   */
  public void copyFrom(final FeedModule source)
  {
    displaySize = source.getDisplaySize();
    feedType = source.getFeedType();
    hasPosition = source.getHasPosition();
    id = source.getId();
    items = copyItems(source.getItems());
    publishedAt = source.getPublishedAt();
    title = source.getTitle();
    type = source.getType();
    // A null target stays null; otherwise a new UserTargetImpl is built from the source's value.
    userTarget = source.getUserTarget() != null ? new UserTargetImpl(source.getUserTarget()) : null;
  }

  public GraphFeedCard copy()
  {
    return new GraphFeedCard(this);
  }

  /**
   * Leaves all fields null, and the annotation silences the FindBugs report about that; the copy
   * constructor and the no-argument builder both start from here.
   */
  @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
  GraphFeedCard()
  {
  }

  /**
   * A null list gives null; otherwise it builds a new ArrayList with the same length and order,
   * turning each non-null element into a new GraphFeedCardItem and keeping nulls, so [a, null]
   * becomes [GraphFeedCardItem(a), null].
   */
  private List copyItems(final List list)
  {
    if (list == null)
      return null;
    final List copies = new ArrayList();
    for (final Iterator iterator = list.iterator(); iterator.hasNext();)
    {
      final ContentItem3 item = (ContentItem3) iterator.next();
      copies.add(item == null ? null : new GraphFeedCardItem(item));
    }

    return copies;
  }

  /**
   * Sets nothing and returns this instance unchanged.
   */
  public GraphFeedCard applyDefaults()
  {
    return this;
  }

  @Override
  public boolean equals(final Object obj)
  {
    if (this == obj)
      return true;
    // The getClass comparison means a subclass instance is never equal to this one, even when
    // every property matches.
    if (obj == null || getClass() != obj.getClass())
      return false;
    final FeedModule other = (FeedModule) obj;
    if (getDisplaySize() != null ? !getDisplaySize().equals(other.getDisplaySize()) : other.getDisplaySize() != null)
      return false;
    if (getFeedType() != null ? !getFeedType().equals(other.getFeedType()) : other.getFeedType() != null)
      return false;
    if (getHasPosition() != null ? !getHasPosition().equals(other.getHasPosition()) : other.getHasPosition() != null)
      return false;
    if (getId() != null ? !getId().equals(other.getId()) : other.getId() != null)
      return false;
    if (getItems() != null ? !getItems().equals(other.getItems()) : other.getItems() != null)
      return false;
    if (getPublishedAt() != null ? !getPublishedAt().equals(other.getPublishedAt()) : other.getPublishedAt() != null)
      return false;
    if (getTitle() != null ? !getTitle().equals(other.getTitle()) : other.getTitle() != null)
      return false;
    if (getType() != null ? !getType().equals(other.getType()) : other.getType() != null)
      return false;
    return getUserTarget() != null ? getUserTarget().equals(other.getUserTarget()) : other.getUserTarget() == null;
  }

  @Override
  public ImageSize getDisplaySize()
  {
    return displaySize;
  }

  @Override
  public SportsBrand getFeedType()
  {
    return feedType;
  }

  @Override
  public Boolean getHasPosition()
  {
    return hasPosition;
  }

  @Override
  public String getId()
  {
    return id;
  }

  @Override
  public List<ContentItem3> getItems()
  {
    return items;
  }

  @Override
  public java.util.Date getPublishedAt()
  {
    // Returns a new Date on each call, so changing the result does not alter the stored time; a
    // null field gives null.
    return publishedAt != null ? new java.util.Date(publishedAt.getTime()) : null;
  }

  @Override
  public String getTitle()
  {
    return title;
  }

  @Override
  public ChallengeType getType()
  {
    return type;
  }

  @Override
  public AudienceFilter getUserTarget()
  {
    return userTarget;
  }

  @Override
  public int hashCode()
  {
    // Starts from displaySize's hash and folds in each later property as i*31 + hash, with null
    // counting as 0, and int overflow simply wraps. With every property null the result is 0. With
    // only id set, hashing to 5, the result is 5*31^5, because five more properties follow id.
    int i = getDisplaySize() != null ? getDisplaySize().hashCode() : 0;
    i = i * 31 + (getFeedType() != null ? getFeedType().hashCode() : 0);
    i = i * 31 + (getHasPosition() != null ? getHasPosition().hashCode() : 0);
    i = i * 31 + (getId() != null ? getId().hashCode() : 0);
    i = i * 31 + (getItems() != null ? getItems().hashCode() : 0);
    i = i * 31 + (getPublishedAt() != null ? getPublishedAt().hashCode() : 0);
    i = i * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
    i = i * 31 + (getType() != null ? getType().hashCode() : 0);
    return i * 31 + (getUserTarget() != null ? getUserTarget().hashCode() : 0);
  }

  public void setDisplaySize(final ImageSize value)
  {
    displaySize = value;
  }

  public void setFeedType(final SportsBrand value)
  {
    feedType = value;
  }

  public void setHasPosition(final Boolean value)
  {
    hasPosition = value;
  }

  public void setId(final String value)
  {
    id = value;
  }

  /**
   * Stores the given list itself, with no per-element copying, unlike copyFrom.
   */
  public void setItems(final List<ContentItem3> value)
  {
    items = value;
  }

  public void setPublishedAt(final java.util.Date date)
  {
    // Stores a new Date with the same time, so later changes to the caller's Date are not seen
    // here.
    publishedAt = date != null ? new java.util.Date(date.getTime()) : null;
  }

  public void setTitle(final String value)
  {
    title = value;
  }

  public void setType(final ChallengeType value)
  {
    type = value;
  }

  public void setUserTarget(final AudienceFilter value)
  {
    userTarget = value;
  }

  @Override
  public String toString()
  {
    return (new StringBuilder()).append("GraphFeedCard{displaySize=").append(displaySize).append(", feedType=").append(feedType).append(", hasPosition=").append(hasPosition).append(", id=").append(id).append(", items=").append(items).append(", publishedAt=").append(publishedAt).append(", title=").append(title).append(", type=").append(type).append(", userTarget=").append(userTarget).append("}").toString();
  }

  /**
   * Holds one GraphFeedCard, made by whichever constructor runs: the no-argument one starts with
   * all fields null, and the other copies the source.
   */
  public static class GraphFeedCardBuilder
  {

    private final GraphFeedCard feedCard;

    public GraphFeedCardBuilder()
    {
      feedCard = new GraphFeedCard();
    }

    public GraphFeedCardBuilder(final FeedModule source)
    {
      feedCard = new GraphFeedCard(source);
    }
  }
}
