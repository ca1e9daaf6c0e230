/*
 * Mutable player record implementing PlayerInfo that can be cloned from any PlayerInfo, compared
 * and hashed by value, and printed. The copy constructor, newCopy, newCopyTyped and the template
 * Builder all go through copyFrom. copyFrom reads each value through the source's getters, gives
 * the two image URL lists fresh ArrayLists, and wraps each non-null birthplace, draft and
 * statistics object in a new concrete instance. equals and hashCode read every field through the
 * getters in the same declaration order, so the two stay consistent. Setters store what they are
 * given, except setBirthDate, which copies the mutable Date just as getBirthDate does.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class GraphPlayer2 implements PlayerInfo {
  String acquisition;

  String actionShotImageUrl;

  Integer age;

  /**
   * May be null. copyFrom gives it a list of its own, but the setter and getter hand over the
   * stored list itself, so edits made by callers show up here.
   */
  List<String> awayActionShotImageUrls;

  String biography;

  /**
   * Held as a private Date: setBirthDate and getBirthDate both copy it, so changing a Date passed
   * in or handed out leaves this field untouched.
   */
  Date birthDate;

  /**
   * copyFrom fills this with a new PlayerBirthPlace built from the source's value, while
   * setBirthPlace may store any Location2 as given.
   */
  Location2 birthPlace;

  DraftPick draftInfo;

  String firstName;

  /**
   * The four statistics fields follow one rule: copyFrom builds new GoalieSeasonStatistics,
   * GoalieStatisticsGroup, GraphSkaterSeasonStatistics or GraphSkaterStatisticsGroup wrappers,
   * while the setters store the caller's object.
   */
  SeasonStats goalieCurrentSeasonStatistics;

  CareerStats goalieStatistics;

  String headShotCutImageUrl;

  String headShotFullImageUrl;

  String heightInFeet;

  List<String> homeActionShotImageUrls;

  String id;

  String injury;

  String lastName;

  String nickname;

  Integer number;

  PlayerPosition position;

  String quote;

  String shootsCatches;

  SeasonSplits skaterCurrentSeasonStatistics;

  CareerStatistics skaterStatistics;

  String trackingId;

  String twitterHandle;

  Integer weightInLbs;

  /**
   * Starts from the empty no-argument constructor, then fills every field from the source; a null
   * source makes copyFrom throw NullPointerException.
   */
  public GraphPlayer2(PlayerInfo original) {
    this();
    copyFrom(original);
  }

  /**
   * Returns a Builder around a fresh instance with every field null.
   */
  public static GraphPlayer2.Builder builder() {
    return new GraphPlayer2.Builder();
  }

  /**
   * Untyped entry point that casts to PlayerInfo; an argument of any other type throws
   * ClassCastException before anything is copied.
   */
  public void copyFrom(Object original) {
    copyFrom((PlayerInfo)original);
  }

  /**
   * Gives the same copy as newCopyTyped, typed as Object for callers that only use the untyped
   * copy methods.
   */
  public Object newCopy() {
    return newCopyTyped();
  }

  /**
   * The Builder's player starts as a copy made by copyFrom, so it has image URL lists of its own.
   */
  public static GraphPlayer2.Builder builder(PlayerInfo template) {
    return new GraphPlayer2.Builder(template);
  }

  /**
   * Overwrites every field, nulls included, so no earlier value survives. Each nested object is
   * wrapped only when non-null, so a null source value stays null instead of reaching a
   * constructor. Example: a source with three home image URLs yields a new three-element ArrayList
   * holding the same strings.
   */
  public void copyFrom(PlayerInfo original) {
    this.acquisition = original.getAcquisition();
    this.actionShotImageUrl = original.getActionShotImageUrl();
    this.age = original.getAge();
    this.awayActionShotImageUrls = copyList(original.getAwayActionShotImageUrls());
    this.biography = original.getBiography();
    // Taken straight from the getter; when the source is a GraphPlayer2, that getter already
    // returns a fresh Date.
    this.birthDate = original.getBirthDate();
    this.birthPlace = original.getBirthPlace() == null ? null : new PlayerBirthPlace(original.getBirthPlace());
    this.draftInfo = original.getDraftInfo() == null ? null : new PlayerDraftInfo(original.getDraftInfo());
    this.firstName = original.getFirstName();
    this.goalieCurrentSeasonStatistics = original.getGoalieCurrentSeasonStatistics() == null ? null : new GoalieSeasonStatistics(original.getGoalieCurrentSeasonStatistics());
    this.goalieStatistics = original.getGoalieStatistics() == null ? null : new GoalieStatisticsGroup(original.getGoalieStatistics());
    this.headShotCutImageUrl = original.getHeadShotCutImageUrl();
    this.headShotFullImageUrl = original.getHeadShotFullImageUrl();
    this.heightInFeet = original.getHeightInFeet();
    this.homeActionShotImageUrls = copyList(original.getHomeActionShotImageUrls());
    this.id = original.getId();
    this.injury = original.getInjury();
    this.lastName = original.getLastName();
    this.nickname = original.getNickname();
    this.number = original.getNumber();
    this.position = original.getPosition();
    this.quote = original.getQuote();
    this.shootsCatches = original.getShootsCatches();
    this.skaterCurrentSeasonStatistics = original.getSkaterCurrentSeasonStatistics() == null ? null : new GraphSkaterSeasonStatistics(original.getSkaterCurrentSeasonStatistics());
    this.skaterStatistics = original.getSkaterStatistics() == null ? null : new GraphSkaterStatisticsGroup(original.getSkaterStatistics());
    this.trackingId = original.getTrackingId();
    this.twitterHandle = original.getTwitterHandle();
    this.weightInLbs = original.getWeightInLbs();
  }

  /**
   * Builds the copy through the copy constructor, so the copy gets the same list and nested-object
   * handling as copyFrom.
   */
  public GraphPlayer2 newCopyTyped() {
    return new GraphPlayer2(this);
  }

  /**
   * Leaves every field null. Being package-private, it is reached from outside the package only
   * through builder(). The annotation silences the SpotBugs check for fields not set in a
   * constructor.
   */
  @SuppressFBWarnings({ "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR" })
  GraphPlayer2() {
  }

  // Shallow copy of a string list; null stays null.
  private List copyList(List originals) {
    // A null source gives null rather than an empty list, so a missing list stays distinct from an
    // empty one.
    if (originals == null) {
      return null;
    }
    // Copying element by element into a new ArrayList means later adds or removals on the source
    // list do not change this player's list.
    List copies = new ArrayList<>();
    Iterator<String> iterator = originals.iterator();
    while (iterator.hasNext()) {
      String item = iterator.next();
      copies.add(item);
    }
    return copies;
  }

  /**
   * Sets nothing and returns this, so it can end a chain of calls without altering any field.
   */
  public GraphPlayer2 applyDefaults() {
    return this;
  }

  /**
   * Only an object of exactly this class can be equal; subclasses and other PlayerInfo types give
   * false.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    final PlayerInfo player = (PlayerInfo)object;
    // Each check counts two nulls as equal and a null on one side only as unequal. Lists compare
    // element by element in order, and birth dates compare by millisecond time, since getBirthDate
    // returns copies.
    if (this.getAcquisition() != null ? !this.getAcquisition().equals(player.getAcquisition()) : player.getAcquisition() != null) {
      return false;
    }
    if (this.getActionShotImageUrl() != null ? !this.getActionShotImageUrl().equals(player.getActionShotImageUrl()) : player.getActionShotImageUrl() != null) {
      return false;
    }
    if (this.getAge() != null ? !this.getAge().equals(player.getAge()) : player.getAge() != null) {
      return false;
    }
    if (this.getAwayActionShotImageUrls() != null ? !this.getAwayActionShotImageUrls().equals(player.getAwayActionShotImageUrls()) : player.getAwayActionShotImageUrls() != null) {
      return false;
    }
    if (this.getBiography() != null ? !this.getBiography().equals(player.getBiography()) : player.getBiography() != null) {
      return false;
    }
    if (this.getBirthDate() != null ? !this.getBirthDate().equals(player.getBirthDate()) : player.getBirthDate() != null) {
      return false;
    }
    if (this.getBirthPlace() != null ? !this.getBirthPlace().equals(player.getBirthPlace()) : player.getBirthPlace() != null) {
      return false;
    }
    if (this.getDraftInfo() != null ? !this.getDraftInfo().equals(player.getDraftInfo()) : player.getDraftInfo() != null) {
      return false;
    }
    if (this.getFirstName() != null ? !this.getFirstName().equals(player.getFirstName()) : player.getFirstName() != null) {
      return false;
    }
    if (this.getGoalieCurrentSeasonStatistics() != null ? !this.getGoalieCurrentSeasonStatistics().equals(player.getGoalieCurrentSeasonStatistics()) : player.getGoalieCurrentSeasonStatistics() != null) {
      return false;
    }
    if (this.getGoalieStatistics() != null ? !this.getGoalieStatistics().equals(player.getGoalieStatistics()) : player.getGoalieStatistics() != null) {
      return false;
    }
    if (this.getHeadShotCutImageUrl() != null ? !this.getHeadShotCutImageUrl().equals(player.getHeadShotCutImageUrl()) : player.getHeadShotCutImageUrl() != null) {
      return false;
    }
    if (this.getHeadShotFullImageUrl() != null ? !this.getHeadShotFullImageUrl().equals(player.getHeadShotFullImageUrl()) : player.getHeadShotFullImageUrl() != null) {
      return false;
    }
    if (this.getHeightInFeet() != null ? !this.getHeightInFeet().equals(player.getHeightInFeet()) : player.getHeightInFeet() != null) {
      return false;
    }
    if (this.getHomeActionShotImageUrls() != null ? !this.getHomeActionShotImageUrls().equals(player.getHomeActionShotImageUrls()) : player.getHomeActionShotImageUrls() != null) {
      return false;
    }
    if (this.getId() != null ? !this.getId().equals(player.getId()) : player.getId() != null) {
      return false;
    }
    if (this.getInjury() != null ? !this.getInjury().equals(player.getInjury()) : player.getInjury() != null) {
      return false;
    }
    if (this.getLastName() != null ? !this.getLastName().equals(player.getLastName()) : player.getLastName() != null) {
      return false;
    }
    if (this.getNickname() != null ? !this.getNickname().equals(player.getNickname()) : player.getNickname() != null) {
      return false;
    }
    if (this.getNumber() != null ? !this.getNumber().equals(player.getNumber()) : player.getNumber() != null) {
      return false;
    }
    if (this.getPosition() != null ? !this.getPosition().equals(player.getPosition()) : player.getPosition() != null) {
      return false;
    }
    if (this.getQuote() != null ? !this.getQuote().equals(player.getQuote()) : player.getQuote() != null) {
      return false;
    }
    if (this.getShootsCatches() != null ? !this.getShootsCatches().equals(player.getShootsCatches()) : player.getShootsCatches() != null) {
      return false;
    }
    if (this.getSkaterCurrentSeasonStatistics() != null ? !this.getSkaterCurrentSeasonStatistics().equals(player.getSkaterCurrentSeasonStatistics()) : player.getSkaterCurrentSeasonStatistics() != null) {
      return false;
    }
    if (this.getSkaterStatistics() != null ? !this.getSkaterStatistics().equals(player.getSkaterStatistics()) : player.getSkaterStatistics() != null) {
      return false;
    }
    if (this.getTrackingId() != null ? !this.getTrackingId().equals(player.getTrackingId()) : player.getTrackingId() != null) {
      return false;
    }
    if (this.getTwitterHandle() != null ? !this.getTwitterHandle().equals(player.getTwitterHandle()) : player.getTwitterHandle() != null) {
      return false;
    }
    if (this.getWeightInLbs() != null ? !this.getWeightInLbs().equals(player.getWeightInLbs()) : player.getWeightInLbs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String getAcquisition() {
    return acquisition;
  }

  @Override
  public String getActionShotImageUrl() {
    return actionShotImageUrl;
  }

  @Override
  public Integer getAge() {
    return age;
  }

  @Override
  public List<String> getAwayActionShotImageUrls() {
    return awayActionShotImageUrls;
  }

  @Override
  public String getBiography() {
    return biography;
  }

  /**
   * Returns a new Date on each call, so two calls never give the same object, yet the results
   * always compare equal.
   */
  @Override
  public Date getBirthDate() {
    return birthDate == null ? null : new Date(birthDate.getTime());
  }

  @Override
  public Location2 getBirthPlace() {
    return birthPlace;
  }

  @Override
  public DraftPick getDraftInfo() {
    return draftInfo;
  }

  @Override
  public String getFirstName() {
    return firstName;
  }

  @Override
  public SeasonStats getGoalieCurrentSeasonStatistics() {
    return goalieCurrentSeasonStatistics;
  }

  @Override
  public CareerStats getGoalieStatistics() {
    return goalieStatistics;
  }

  @Override
  public String getHeadShotCutImageUrl() {
    return headShotCutImageUrl;
  }

  @Override
  public String getHeadShotFullImageUrl() {
    return headShotFullImageUrl;
  }

  @Override
  public String getHeightInFeet() {
    return heightInFeet;
  }

  @Override
  public List<String> getHomeActionShotImageUrls() {
    return homeActionShotImageUrls;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getInjury() {
    return injury;
  }

  @Override
  public String getLastName() {
    return lastName;
  }

  @Override
  public String getNickname() {
    return nickname;
  }

  @Override
  public Integer getNumber() {
    return number;
  }

  @Override
  public PlayerPosition getPosition() {
    return position;
  }

  @Override
  public String getQuote() {
    return quote;
  }

  @Override
  public String getShootsCatches() {
    return shootsCatches;
  }

  @Override
  public SeasonSplits getSkaterCurrentSeasonStatistics() {
    return skaterCurrentSeasonStatistics;
  }

  @Override
  public CareerStatistics getSkaterStatistics() {
    return skaterStatistics;
  }

  @Override
  public String getTrackingId() {
    return trackingId;
  }

  @Override
  public String getTwitterHandle() {
    return twitterHandle;
  }

  @Override
  public Integer getWeightInLbs() {
    return weightInLbs;
  }

  /**
   * Uses the same fields and getters as equals. Each field is folded in with the usual
   * multiply-by-31 step, null counts as 0, and int overflow wraps. Example: with every field null
   * except weightInLbs = 180, each step keeps 0 until the last, which adds Integer.hashCode(180) =
   * 180, so the hash is 180.
   */
  @Override
  public int hashCode() {
    int hash = getAcquisition() != null ? getAcquisition().hashCode() : 0;
    hash = hash * 31 + (getActionShotImageUrl() != null ? getActionShotImageUrl().hashCode() : 0);
    hash = hash * 31 + (getAge() != null ? getAge().hashCode() : 0);
    hash = hash * 31 + (getAwayActionShotImageUrls() != null ? getAwayActionShotImageUrls().hashCode() : 0);
    hash = hash * 31 + (getBiography() != null ? getBiography().hashCode() : 0);
    hash = hash * 31 + (getBirthDate() != null ? getBirthDate().hashCode() : 0);
    hash = hash * 31 + (getBirthPlace() != null ? getBirthPlace().hashCode() : 0);
    hash = hash * 31 + (getDraftInfo() != null ? getDraftInfo().hashCode() : 0);
    hash = hash * 31 + (getFirstName() != null ? getFirstName().hashCode() : 0);
    hash = hash * 31 + (getGoalieCurrentSeasonStatistics() != null ? getGoalieCurrentSeasonStatistics().hashCode() : 0);
    hash = hash * 31 + (getGoalieStatistics() != null ? getGoalieStatistics().hashCode() : 0);
    hash = hash * 31 + (getHeadShotCutImageUrl() != null ? getHeadShotCutImageUrl().hashCode() : 0);
    hash = hash * 31 + (getHeadShotFullImageUrl() != null ? getHeadShotFullImageUrl().hashCode() : 0);
    hash = hash * 31 + (getHeightInFeet() != null ? getHeightInFeet().hashCode() : 0);
    hash = hash * 31 + (getHomeActionShotImageUrls() != null ? getHomeActionShotImageUrls().hashCode() : 0);
    hash = hash * 31 + (getId() != null ? getId().hashCode() : 0);
    hash = hash * 31 + (getInjury() != null ? getInjury().hashCode() : 0);
    hash = hash * 31 + (getLastName() != null ? getLastName().hashCode() : 0);
    hash = hash * 31 + (getNickname() != null ? getNickname().hashCode() : 0);
    hash = hash * 31 + (getNumber() != null ? getNumber().hashCode() : 0);
    hash = hash * 31 + (getPosition() != null ? getPosition().hashCode() : 0);
    hash = hash * 31 + (getQuote() != null ? getQuote().hashCode() : 0);
    hash = hash * 31 + (getShootsCatches() != null ? getShootsCatches().hashCode() : 0);
    hash = hash * 31 + (getSkaterCurrentSeasonStatistics() != null ? getSkaterCurrentSeasonStatistics().hashCode() : 0);
    hash = hash * 31 + (getSkaterStatistics() != null ? getSkaterStatistics().hashCode() : 0);
    hash = hash * 31 + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
    hash = hash * 31 + (getTwitterHandle() != null ? getTwitterHandle().hashCode() : 0);
    hash = hash * 31 + (getWeightInLbs() != null ? getWeightInLbs().hashCode() : 0);
    return hash;
  }

  public void setAcquisition(String acquisition) {
    this.acquisition = acquisition;
  }

  public void setActionShotImageUrl(String actionShotImageUrl) {
    this.actionShotImageUrl = actionShotImageUrl;
  }

  public void setAge(Integer age) {
    this.age = age;
  }

  /**
   * Stores the caller's list itself, not a copy as copyFrom makes.
   */
  public void setAwayActionShotImageUrls(List<String> awayActionShotImageUrls) {
    this.awayActionShotImageUrls = awayActionShotImageUrls;
  }

  public void setBiography(String biography) {
    this.biography = biography;
  }

  /**
   * Copies the Date by its millisecond time, so later changes to the argument do not reach this
   * player; null clears the field.
   */
  public void setBirthDate(Date date) {
    birthDate = date == null ? null : new Date(date.getTime());
  }

  /**
   * Stores the given object as is; only copyFrom rebuilds it as a PlayerBirthPlace.
   */
  public void setBirthPlace(Location2 birthPlace) {
    this.birthPlace = birthPlace;
  }

  public void setDraftInfo(DraftPick draftInfo) {
    this.draftInfo = draftInfo;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setGoalieCurrentSeasonStatistics(SeasonStats goalieCurrentSeasonStatistics) {
    this.goalieCurrentSeasonStatistics = goalieCurrentSeasonStatistics;
  }

  public void setGoalieStatistics(CareerStats goalieStatistics) {
    this.goalieStatistics = goalieStatistics;
  }

  public void setHeadShotCutImageUrl(String headShotCutImageUrl) {
    this.headShotCutImageUrl = headShotCutImageUrl;
  }

  public void setHeadShotFullImageUrl(String headShotFullImageUrl) {
    this.headShotFullImageUrl = headShotFullImageUrl;
  }

  public void setHeightInFeet(String heightInFeet) {
    this.heightInFeet = heightInFeet;
  }

  /**
   * Same rule as setAwayActionShotImageUrls: the list is kept by reference.
   */
  public void setHomeActionShotImageUrls(List<String> homeActionShotImageUrls) {
    this.homeActionShotImageUrls = homeActionShotImageUrls;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInjury(String injury) {
    this.injury = injury;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setNumber(Integer number) {
    this.number = number;
  }

  public void setPosition(PlayerPosition position) {
    this.position = position;
  }

  public void setQuote(String quote) {
    this.quote = quote;
  }

  public void setShootsCatches(String shootsCatches) {
    this.shootsCatches = shootsCatches;
  }

  public void setSkaterCurrentSeasonStatistics(SeasonSplits skaterCurrentSeasonStatistics) {
    this.skaterCurrentSeasonStatistics = skaterCurrentSeasonStatistics;
  }

  public void setSkaterStatistics(CareerStatistics skaterStatistics) {
    this.skaterStatistics = skaterStatistics;
  }

  public void setTrackingId(String trackingId) {
    this.trackingId = trackingId;
  }

  public void setTwitterHandle(String twitterHandle) {
    this.twitterHandle = twitterHandle;
  }

  public void setWeightInLbs(Integer weightInLbs) {
    this.weightInLbs = weightInLbs;
  }

  /**
   * Lists every field in declaration order after the GraphPlayer prefix. Nulls print as null, and
   * lists, dates and nested objects use their own toString.
   */
  @Override
  public String toString() {
    return "GraphPlayer{" + "acquisition=" + acquisition + ", " + "actionShotImageUrl=" + actionShotImageUrl + ", " + "age=" + age + ", " + "awayActionShotImageUrls=" + awayActionShotImageUrls + ", " + "biography=" + biography + ", " + "birthDate=" + birthDate + ", " + "birthPlace=" + birthPlace + ", " + "draftInfo=" + draftInfo + ", " + "firstName=" + firstName + ", " + "goalieCurrentSeasonStatistics=" + goalieCurrentSeasonStatistics + ", " + "goalieStatistics=" + goalieStatistics + ", " + "headShotCutImageUrl=" + headShotCutImageUrl + ", " + "headShotFullImageUrl=" + headShotFullImageUrl + ", " + "heightInFeet=" + heightInFeet + ", " + "homeActionShotImageUrls=" + homeActionShotImageUrls + ", " + "id=" + id + ", " + "injury=" + injury + ", " + "lastName=" + lastName + ", " + "nickname=" + nickname + ", " + "number=" + number + ", " + "position=" + position + ", " + "quote=" + quote + ", " + "shootsCatches=" + shootsCatches + ", " + "skaterCurrentSeasonStatistics=" + skaterCurrentSeasonStatistics + ", " + "skaterStatistics=" + skaterStatistics + ", " + "trackingId=" + trackingId + ", " + "twitterHandle=" + twitterHandle + ", " + "weightInLbs=" + weightInLbs + "}";
  }

  /**
   * Holds one player instance, created by either constructor and kept in a final field for the
   * Builder's lifetime.
   */
  public static class Builder {
    private final GraphPlayer2 player;

    /**
     * Uses the package-private empty constructor, so all fields start null.
     */
    public Builder() {
      player = new GraphPlayer2();
    }

    /**
     * Starts from a copy of the template made through copyFrom; a null template throws
     * NullPointerException there.
     */
    public Builder(PlayerInfo template) {
      player = new GraphPlayer2(template);
    }
  }
}
