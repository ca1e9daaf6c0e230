/*
 * Mutable, serializable Game2 value object describing one game: both teams, box score and final
 * score, schedule and status codes, season, promotions, broadcast list, and display text and
 * images. Instances come from the builder, from the setters, or from copying any Game2 through the
 * copy constructor, copyFrom or newTypedCopy. When copying, nested teams, scores, season, category
 * and each promotion are rebuilt as this package's own classes instead of reusing the source
 * objects. equals and hashCode compare the same twenty-two fields in the same order. The start
 * time's setter and getter each copy the Date.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * GraphGame object
 */
public class GraphGame implements Game2 {
    Team awayTeam;
    String bannerImageUrl;
    GameSummary boxScore;
    String description;
    Score finalScore;
    Team homeTeam;
    String iconImageUrl;
    String id;
    String location;
    /**
     * Boxed, so an absent value stays null; equals and hashCode treat two nulls as equal.
     */
    Integer nextPrizeJackpot;
    ItemInfo promotionalNightCategory;
    /**
     * Holds the list given to setPromotions as is; copyFrom instead fills it with a new list of
     * Promotion copies.
     */
    List<PromotionalContent> promotions;
    StatusCode scheduleStatus;
    SeasonRange season;
    String shortDescription;
    /**
     * getStartsAt and setStartsAt each work on a new Date with the same millisecond time, so
     * mutating a Date outside cannot change this field through them. copyFrom stores the value
     * returned by base.getStartsAt() without copying it again.
     */
    Date startsAt;
    GameStatus status;
    String summary;
    String ticketingEventId;
    String trackingId;
    /**
     * Holds the list given to setTvBroadcast as is; copyFrom gives it a new list holding the same
     * strings.
     */
    List<String> tvBroadcast;
    GameType type;

    /**
     * Copy constructor: starts with all fields null, then copyFrom(Game2) overwrites every field
     * from base; a null base ends in a NullPointerException at the first getter call.
     */
    @SuppressWarnings("CloneDoesntCallSuperClone") public GraphGame(Game2 base) {
        this();
        copyFrom(base);
    }

    /**
     * Builder starting from a game whose fields are all null.
     */
    public static GraphGameBuilder builder() {
        return new GraphGameBuilder();
    }

    /**
     * Untyped overload for generic copying; base must be a Game2, or the cast throws
     * ClassCastException.
     */
    @SuppressWarnings("MethodDoesntCallSuperMethod") public void copyFrom(Object base) {
        copyFrom((Game2) base);
    }

    /**
     * Returns the fresh copy made by newTypedCopy, typed as Object.
     */
    @SuppressWarnings("MethodDoesntCallSuperMethod") public Object newCopy() {
        return newTypedCopy();
    }

    /**
     * Builder whose game starts as a copy of base, made through the copy constructor.
     */
    public static GraphGameBuilder builder(Game2 base) {
        return new GraphGameBuilder(base);
    }

    /**
     * Overwrites all twenty-two fields from base. A null nested value stays null. Otherwise each
     * team, the box score, the final score, the promotional category and the season become a new
     * Team2, GraphGameBoxScore, GameScore, PromotionalNightCategoryImpl or SeasonImpl built from
     * the source value. Strings, the jackpot, the status and type values and the start time are
     * taken as the getters return them.
     */
    public void copyFrom(Game2 base) {
        awayTeam = base.getAwayTeam() == null ? null : new Team2(base.getAwayTeam());
        bannerImageUrl = base.getBannerImageUrl();
        boxScore = base.getBoxScore() == null ? null : new GraphGameBoxScore(base.getBoxScore());
        nextPrizeJackpot = base.getNextPrizeJackpot();
        description = base.getDescription();
        finalScore = base.getFinalScore() == null ? null : new GameScore(base.getFinalScore());
        homeTeam = base.getHomeTeam() == null ? null : new Team2(base.getHomeTeam());
        iconImageUrl = base.getIconImageUrl();
        id = base.getId();
        location = base.getLocation();
        promotionalNightCategory = base.getPromotionalNightCategory() == null ? null : new PromotionalNightCategoryImpl(base.getPromotionalNightCategory());
        // Each promotion is rebuilt as a Promotion. A null list stays null, and null elements keep
        // their position, so [p, null] becomes [new Promotion(p), null].
        promotions = copyPromotions(base.getPromotions());
        scheduleStatus = base.getScheduleStatus();
        season = base.getSeason() != null ? new SeasonImpl(base.getSeason()) : null;
        shortDescription = base.getShortDescription();
        startsAt = base.getStartsAt();
        status = base.getStatus();
        summary = base.getSummary();
        ticketingEventId = base.getTicketingEventId();
        trackingId = base.getTrackingId();
        // Gives this game its own list object, so later adds or removes on the source list do not
        // show here.
        tvBroadcast = copyTvBroadcast(base.getTvBroadcast());
        type = base.getType();
    }

    /**
     * Returns null for a null input; otherwise returns a new ArrayList of the same length and
     * order. Each element must be a PromotionalContent or null, or the cast throws
     * ClassCastException.
     */
    private List copyPromotions(List orig) {
        if (orig == null) {
            return null;
        }
        List result = new ArrayList();
        for (Object o : orig) {
            PromotionalContent i = (PromotionalContent) o;
            result.add(i == null ? null : new Promotion(i));
        }
        return result;
    }

    /**
     * Returns null for null; otherwise returns a new ArrayList with the same String elements in
     * the same order. The strings themselves are shared, which holds no risk because strings
     * cannot change. A non-String element throws ClassCastException.
     */
    private List copyTvBroadcast(List orig) {
        if (orig == null) {
            return null;
        }
        List result = new ArrayList();
        for (Object o : orig) {
            String i = (String) o;
            result.add(i);
        }
        return result;
    }

    /**
     * Fresh GraphGame built from this one through the copy constructor, with nested objects
     * rebuilt as in copyFrom.
     */
    @SuppressWarnings("CloneDoesntCallSuperClone") 
    public GraphGame newTypedCopy() {
        return new GraphGame(this);
    }

    /**
     * Package-private, so code outside the package gets instances through builder() or the copy
     * constructor; every field starts as null.
     */
    @SuppressFBWarnings({"NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR"})
    @SuppressWarnings("NullableProblems")
    GraphGame() {

    }

    /**
     * Sets nothing and returns this unchanged; build() returns its result.
     */
    public GraphGame applyDefaults() {
        return this;
    }

    /**
     * Equal only to an object of exactly this class, compared field by field through the getters,
     * with null equal to null. Lists are compared with List.equals, so element order matters. The
     * start times compare by millisecond value, since Date.equals compares getTime.
     */
    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Game2 other = (Game2) obj;
        if (getAwayTeam() != null ? !getAwayTeam().equals(other.getAwayTeam()) : other.getAwayTeam() != null) {
            return false;
        }
        if (getBannerImageUrl() != null ? !getBannerImageUrl().equals(other.getBannerImageUrl()) : other.getBannerImageUrl() != null) {
            return false;
        }
        if (getBoxScore() != null ? !getBoxScore().equals(other.getBoxScore()) : other.getBoxScore() != null) {
            return false;
        }
        if (getNextPrizeJackpot() != null ? !getNextPrizeJackpot().equals(other.getNextPrizeJackpot()) : other.getNextPrizeJackpot() != null) {
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(other.getDescription()) : other.getDescription() != null) {
            return false;
        }
        if (getFinalScore() != null ? !getFinalScore().equals(other.getFinalScore()) : other.getFinalScore() != null) {
            return false;
        }
        if (getHomeTeam() != null ? !getHomeTeam().equals(other.getHomeTeam()) : other.getHomeTeam() != null) {
            return false;
        }
        if (getIconImageUrl() != null ? !getIconImageUrl().equals(other.getIconImageUrl()) : other.getIconImageUrl() != null) {
            return false;
        }
        if (getId() != null ? !getId().equals(other.getId()) : other.getId() != null) {
            return false;
        }
        if (getLocation() != null ? !getLocation().equals(other.getLocation()) : other.getLocation() != null) {
            return false;
        }
        if (getPromotionalNightCategory() != null ? !getPromotionalNightCategory().equals(other.getPromotionalNightCategory()) : other.getPromotionalNightCategory() != null) {
            return false;
        }
        if (getPromotions() != null ? !getPromotions().equals(other.getPromotions()) : other.getPromotions() != null) {
            return false;
        }
        if (getScheduleStatus() != null ? !getScheduleStatus().equals(other.getScheduleStatus()) : other.getScheduleStatus() != null) {
            return false;
        }
        if (getSeason() != null ? !getSeason().equals(other.getSeason()) : other.getSeason() != null) {
            return false;
        }
        if (getShortDescription() != null ? !getShortDescription().equals(other.getShortDescription()) : other.getShortDescription() != null) {
            return false;
        }
        if (getStartsAt() != null ? !getStartsAt().equals(other.getStartsAt()) : other.getStartsAt() != null) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(other.getStatus()) : other.getStatus() != null) {
            return false;
        }
        if (getSummary() != null ? !getSummary().equals(other.getSummary()) : other.getSummary() != null) {
            return false;
        }
        if (getTicketingEventId() != null ? !getTicketingEventId().equals(other.getTicketingEventId()) : other.getTicketingEventId() != null) {
            return false;
        }
        if (getTrackingId() != null ? !getTrackingId().equals(other.getTrackingId()) : other.getTrackingId() != null) {
            return false;
        }
        if (getTvBroadcast() != null ? !getTvBroadcast().equals(other.getTvBroadcast()) : other.getTvBroadcast() != null) {
            return false;
        }
        if (getType() != null ? !getType().equals(other.getType()) : other.getType() != null) {
            return false;
        }
        return true;
    }

    @Override public Team getAwayTeam() {
        return awayTeam;
    }

    @Override public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    @Override public GameSummary getBoxScore() {
        return boxScore;
    }

    @Override public String getDescription() {
        return description;
    }

    @Override public Score getFinalScore() {
        return finalScore;
    }

    @Override public Team getHomeTeam() {
        return homeTeam;
    }

    @Override public String getIconImageUrl() {
        return iconImageUrl;
    }

    @Override public String getId() {
        return id;
    }

    @Override public String getLocation() {
        return location;
    }

    @Override public Integer getNextPrizeJackpot() {
        return nextPrizeJackpot;
    }

    @Override public ItemInfo getPromotionalNightCategory() {
        return promotionalNightCategory;
    }

    /**
     * Returns the stored list itself, so a caller changing it changes this game and its hashCode.
     */
    @Override public List<PromotionalContent> getPromotions() {
        return promotions;
    }

    @Override public StatusCode getScheduleStatus() {
        return scheduleStatus;
    }

    @Override public SeasonRange getSeason() {
        return season;
    }

    @Override public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Returns a new Date on each call, or null; changing the result leaves the stored start time
     * as it was.
     */
    @Override public Date getStartsAt() {
        return startsAt == null ? null : new Date(startsAt.getTime());
    }

    @Override public GameStatus getStatus() {
        return status;
    }

    @Override public String getSummary() {
        return summary;
    }

    @Override public String getTicketingEventId() {
        return ticketingEventId;
    }

    @Override public String getTrackingId() {
        return trackingId;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    @Override public List<String> getTvBroadcast() {
        return tvBroadcast;
    }

    @Override public GameType getType() {
        return type;
    }

    /**
     * Folds the twenty-two fields in the same order as equals, with hash = 31 * hash + fieldHash
     * and 0 for null. With only id set to "a" (the ninth field), hash is 97 after id and is then
     * multiplied by 31 for each of the 13 later fields, wrapping around in int arithmetic.
     */
    @Override public int hashCode() {
        int hash;
        hash = getAwayTeam() != null ? getAwayTeam().hashCode() : 0;
        hash = 31 * hash + (getBannerImageUrl() != null ? getBannerImageUrl().hashCode() : 0);
        hash = 31 * hash + (getBoxScore() != null ? getBoxScore().hashCode() : 0);
        hash = 31 * hash + (getNextPrizeJackpot() != null ? getNextPrizeJackpot().hashCode() : 0);
        hash = 31 * hash + (getDescription() != null ? getDescription().hashCode() : 0);
        hash = 31 * hash + (getFinalScore() != null ? getFinalScore().hashCode() : 0);
        hash = 31 * hash + (getHomeTeam() != null ? getHomeTeam().hashCode() : 0);
        hash = 31 * hash + (getIconImageUrl() != null ? getIconImageUrl().hashCode() : 0);
        hash = 31 * hash + (getId() != null ? getId().hashCode() : 0);
        hash = 31 * hash + (getLocation() != null ? getLocation().hashCode() : 0);
        hash = 31 * hash + (getPromotionalNightCategory() != null ? getPromotionalNightCategory().hashCode() : 0);
        hash = 31 * hash + (getPromotions() != null ? getPromotions().hashCode() : 0);
        hash = 31 * hash + (getScheduleStatus() != null ? getScheduleStatus().hashCode() : 0);
        hash = 31 * hash + (getSeason() != null ? getSeason().hashCode() : 0);
        hash = 31 * hash + (getShortDescription() != null ? getShortDescription().hashCode() : 0);
        hash = 31 * hash + (getStartsAt() != null ? getStartsAt().hashCode() : 0);
        hash = 31 * hash + (getStatus() != null ? getStatus().hashCode() : 0);
        hash = 31 * hash + (getSummary() != null ? getSummary().hashCode() : 0);
        hash = 31 * hash + (getTicketingEventId() != null ? getTicketingEventId().hashCode() : 0);
        hash = 31 * hash + (getTrackingId() != null ? getTrackingId().hashCode() : 0);
        hash = 31 * hash + (getTvBroadcast() != null ? getTvBroadcast().hashCode() : 0);
        hash = 31 * hash + (getType() != null ? getType().hashCode() : 0);
        return hash;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setBoxScore(GameSummary boxScore) {
        this.boxScore = boxScore;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFinalScore(Score finalScore) {
        this.finalScore = finalScore;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNextPrizeJackpot(Integer nextPrizeJackpot) {
        this.nextPrizeJackpot = nextPrizeJackpot;
    }

    public void setPromotionalNightCategory(ItemInfo promotionalNightCategory) {
        this.promotionalNightCategory = promotionalNightCategory;
    }

    /**
     * Stores the caller's list itself; later changes to that list change this game.
     */
    public void setPromotions(List<PromotionalContent> promotions) {
        this.promotions = promotions;
    }

    public void setScheduleStatus(StatusCode scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public void setSeason(SeasonRange season) {
        this.season = season;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Stores a copy of the given Date, so the caller may change its own instance afterwards; null
     * clears the start time.
     */
    public void setStartsAt(Date startsAt) {
        this.startsAt = startsAt == null ? null : new Date(startsAt.getTime());
    }

    public void setStatus(GameStatus status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTicketingEventId(String ticketingEventId) {
        this.ticketingEventId = ticketingEventId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setTvBroadcast(List<String> tvBroadcast) {
        this.tvBroadcast = tvBroadcast;
    }

    public void setType(GameType type) {
        this.type = type;
    }

    /**
     * Reads the fields directly and prints nested objects and lists through their own toString, in
     * the same order as equals; null fields print as null.
     */
    @Override public String toString() {
        return "GraphGame{"
                + "awayTeam=" + awayTeam
                + ", bannerImageUrl=" + bannerImageUrl
                + ", boxScore=" + boxScore
                + ", nextPrizeJackpot=" + nextPrizeJackpot
                + ", description=" + description
                + ", finalScore=" + finalScore
                + ", homeTeam=" + homeTeam
                + ", iconImageUrl=" + iconImageUrl
                + ", id=" + id
                + ", location=" + location
                + ", promotionalNightCategory=" + promotionalNightCategory
                + ", promotions=" + promotions
                + ", scheduleStatus=" + scheduleStatus
                + ", season=" + season
                + ", shortDescription=" + shortDescription
                + ", startsAt=" + startsAt
                + ", status=" + status
                + ", summary=" + summary
                + ", ticketingEventId=" + ticketingEventId
                + ", trackingId=" + trackingId
                + ", tvBroadcast=" + tvBroadcast
                + ", type=" + type
                + '}';
    }

    /**
     * Wraps the single GraphGame created in its constructor. build() hands out that same instance,
     * so builder setters called after build() also change the game already returned.
     */
    public static class GraphGameBuilder {
        private final GraphGame impl;

        public GraphGameBuilder() {
            impl = new GraphGame();
        }

        public GraphGameBuilder(Game2 base) {
            impl = new GraphGame(base);
        }

        /**
         * Runs applyDefaults and returns the builder's one instance rather than a copy, so calling
         * build twice gives the same object.
         */
        public GraphGame build() {
            return impl.applyDefaults();
        }

        /**
         * Passes the raw list straight to setPromotions, which stores it without copying.
         */
        public GraphGameBuilder setPromotions(List promotions) {
            impl.setPromotions(promotions);
            return this;
        }
    }
}
