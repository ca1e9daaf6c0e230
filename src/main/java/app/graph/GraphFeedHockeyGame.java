/*
 * Holds one hockey game for the graph feed as a mutable bean that implements Game. Values come in
 * through the setters or through copyFrom. The copy constructor, duplicate, newCopy and the
 * builder that takes a game all route into copyFrom, which wraps each non-null nested part in a
 * new concrete object such as Team2 or GameScore. The two Date fields are copied on every set and
 * get, while the two lists are copied only inside copyFrom. equals and hashCode read the same
 * eighteen values through the getters, so games that compare equal also hash alike.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GraphFeedHockeyGame implements Game {
    Team awayTeam;
    GameSummary boxScore;
    Score finalScore;
    Team homeTeam;
    String id;
    Boolean isCollapsed;
    String location;
    ItemInfo promotionalNightCategory;
    List<PromotionalContent> promotions;
    Date publishedAt;
    StatusCode scheduleStatus;
    SeasonRange season;
    Date startsAt;
    GameStatus status;
    String ticketingEventId;
    String trackingId;
    List<String> tvBroadcast;
    GameType type;

    /**
     * Starts from the empty constructor and then fills every field from the given game. A null
     * game fails with a NullPointerException on the first getter call inside copyFrom.
     */
    public GraphFeedHockeyGame(Game game) {
        this();
        copyFrom(game);
    }

    /**
     * Returns a builder around a fresh instance whose fields are all null.
     */
    public static GraphFeedHockeyGameBuilder builder() {
        return new GraphFeedHockeyGameBuilder();
    }

    /**
     * Untyped entry point that casts and delegates to copyFrom(Game). Anything that is not a Game
     * throws ClassCastException before any field changes.
     */
    public void copyFrom(Object object) {
        copyFrom((Game) object);
    }

    /**
     * Untyped form of duplicate, returning a new copy made by the copy constructor.
     */
    public Object newCopy() {
        return duplicate();
    }

    /**
     * Returns a builder whose instance is already a full copy of the given game, made through the
     * copy constructor.
     */
    public static GraphFeedHockeyGameBuilder builder(Game game) {
        return new GraphFeedHockeyGameBuilder(game);
    }

    /**
     * Overwrites every field, nulls included, so stale values never survive a copy. Each non-null
     * nested value is rebuilt into a concrete type, such as a Team2. Strings, the Boolean and
     * the status and type values are assigned as they are.
     */
    public void copyFrom(Game game) {
        this.awayTeam = game.getAwayTeam() == null ? null : new Team2(game.getAwayTeam());
        this.boxScore = game.getBoxScore() == null ? null : new GraphGameBoxScore(game.getBoxScore());
        this.finalScore = game.getFinalScore() == null ? null : new GameScore(game.getFinalScore());
        this.homeTeam = game.getHomeTeam() == null ? null : new Team2(game.getHomeTeam());
        this.id = game.getId();
        this.isCollapsed = game.getIsCollapsed();
        this.location = game.getLocation();
        this.promotionalNightCategory = game.getPromotionalNightCategory() == null ? null : new PromotionalNightCategoryImpl(game.getPromotionalNightCategory());
        this.promotions = copyPromotions(game.getPromotions());
        this.publishedAt = game.getPublishedAt() == null ? null : new Date(game.getPublishedAt().getTime());
        this.scheduleStatus = game.getScheduleStatus();
        this.season = game.getSeason() != null ? new SeasonImpl(game.getSeason()) : null;
        this.startsAt = game.getStartsAt() == null ? null : new Date(game.getStartsAt().getTime());
        this.status = game.getStatus();
        this.ticketingEventId = game.getTicketingEventId();
        this.trackingId = game.getTrackingId();
        this.tvBroadcast = copyTvBroadcast(game.getTvBroadcast());
        this.type = game.getType();
    }

    /**
     * Copies this game by passing it to the copy constructor, so the result goes through the same
     * wrapping rules as any other source.
     */
    public GraphFeedHockeyGame duplicate() {
        return new GraphFeedHockeyGame(this);
    }

    /**
     * Leaves every field null. It is package-private and is reached through the copy constructor
     * and the no-argument builder, hence the suppressed null-field warning.
     */
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GraphFeedHockeyGame() {
    }

    /**
     * Builds a new ArrayList so later changes to the source list do not reach this game. A null
     * list stays null, and null entries stay null in the same slot, so [p, null] becomes [new
     * Promotion(p), null] with size and order kept.
     */
    private List copyPromotions(List list) {
        if (list == null) {
            return null;
        }
        ArrayList copies = new ArrayList();
        for (PromotionalContent promotionalContent : (List<PromotionalContent>) list) {
            copies.add(promotionalContent == null ? null : new Promotion(promotionalContent));
        }
        return copies;
    }

    /**
     * Copies the list but not the strings, since String values cannot change. A null list stays
     * null, and null entries are kept in place.
     */
    private List copyTvBroadcast(List list) {
        if (list == null) {
            return null;
        }
        ArrayList copies = new ArrayList();
        for (String broadcast : (List<String>) list) {
            copies.add(broadcast);
        }
        return copies;
    }

    /**
     * Returns this unchanged; no field gets a default value here.
     */
    public GraphFeedHockeyGame applyDefaults() {
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        Game game = (Game) object;
        // Each check treats two nulls as a match and a null against a non-null as a mismatch, and
        // it returns at the first field that differs.
        if (this.getAwayTeam() != null ? !this.getAwayTeam().equals(game.getAwayTeam()) : game.getAwayTeam() != null) {
            return false;
        }
        if (this.getBoxScore() != null ? !this.getBoxScore().equals(game.getBoxScore()) : game.getBoxScore() != null) {
            return false;
        }
        if (this.getFinalScore() != null ? !this.getFinalScore().equals(game.getFinalScore()) : game.getFinalScore() != null) {
            return false;
        }
        if (this.getHomeTeam() != null ? !this.getHomeTeam().equals(game.getHomeTeam()) : game.getHomeTeam() != null) {
            return false;
        }
        if (this.getId() != null ? !this.getId().equals(game.getId()) : game.getId() != null) {
            return false;
        }
        if (this.getIsCollapsed() != null ? !this.getIsCollapsed().equals(game.getIsCollapsed()) : game.getIsCollapsed() != null) {
            return false;
        }
        if (this.getLocation() != null ? !this.getLocation().equals(game.getLocation()) : game.getLocation() != null) {
            return false;
        }
        if (this.getPromotionalNightCategory() != null ? !this.getPromotionalNightCategory().equals(game.getPromotionalNightCategory()) : game.getPromotionalNightCategory() != null) {
            return false;
        }
        // List equality is ordered, element by element, so the same promotions in a different
        // order make the games unequal.
        if (this.getPromotions() != null ? !this.getPromotions().equals(game.getPromotions()) : game.getPromotions() != null) {
            return false;
        }
        // The getters return Date copies, and Date equality compares millisecond times, so two
        // games with the same instant still match.
        if (this.getPublishedAt() != null ? !this.getPublishedAt().equals(game.getPublishedAt()) : game.getPublishedAt() != null) {
            return false;
        }
        if (this.getScheduleStatus() != null ? !this.getScheduleStatus().equals(game.getScheduleStatus()) : game.getScheduleStatus() != null) {
            return false;
        }
        if (this.getSeason() != null ? !this.getSeason().equals(game.getSeason()) : game.getSeason() != null) {
            return false;
        }
        if (this.getStartsAt() != null ? !this.getStartsAt().equals(game.getStartsAt()) : game.getStartsAt() != null) {
            return false;
        }
        if (this.getStatus() != null ? !this.getStatus().equals(game.getStatus()) : game.getStatus() != null) {
            return false;
        }
        if (this.getTicketingEventId() != null ? !this.getTicketingEventId().equals(game.getTicketingEventId()) : game.getTicketingEventId() != null) {
            return false;
        }
        if (this.getTrackingId() != null ? !this.getTrackingId().equals(game.getTrackingId()) : game.getTrackingId() != null) {
            return false;
        }
        if (this.getTvBroadcast() != null ? !this.getTvBroadcast().equals(game.getTvBroadcast()) : game.getTvBroadcast() != null) {
            return false;
        }
        // Reaching here means the first seventeen fields all matched, so type alone decides the
        // result.
        return this.getType() == null ? game.getType() == null : this.getType().equals(game.getType());
    }

    @Override
    public Team getAwayTeam() {
        return this.awayTeam;
    }

    @Override
    public GameSummary getBoxScore() {
        return this.boxScore;
    }

    @Override
    public Score getFinalScore() {
        return this.finalScore;
    }

    @Override
    public Team getHomeTeam() {
        return this.homeTeam;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Boolean getIsCollapsed() {
        return this.isCollapsed;
    }

    @Override
    public String getLocation() {
        return this.location;
    }

    @Override
    public ItemInfo getPromotionalNightCategory() {
        return this.promotionalNightCategory;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this game
     * and in its hash.
     */
    @Override
    public List<PromotionalContent> getPromotions() {
        return this.promotions;
    }

    /**
     * Returns a fresh Date so a caller who changes it cannot alter the stored publish time; null
     * stays null.
     */
    @Override
    public Date getPublishedAt() {
        return this.publishedAt == null ? null : new Date(this.publishedAt.getTime());
    }

    @Override
    public StatusCode getScheduleStatus() {
        return this.scheduleStatus;
    }

    @Override
    public SeasonRange getSeason() {
        return this.season;
    }

    @Override
    public Date getStartsAt() {
        // Same copy-on-read as getPublishedAt, applied to the start time.
        return this.startsAt == null ? null : new Date(this.startsAt.getTime());
    }

    @Override
    public GameStatus getStatus() {
        return this.status;
    }

    @Override
    public String getTicketingEventId() {
        return this.ticketingEventId;
    }

    @Override
    public String getTrackingId() {
        return this.trackingId;
    }

    @Override
    public List<String> getTvBroadcast() {
        return this.tvBroadcast;
    }

    @Override
    public GameType getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        int n = this.getAwayTeam() != null ? this.getAwayTeam().hashCode() : 0;
        n = 31 * n + (this.getBoxScore() != null ? this.getBoxScore().hashCode() : 0);
        n = 31 * n + (this.getFinalScore() != null ? this.getFinalScore().hashCode() : 0);
        n = 31 * n + (this.getHomeTeam() != null ? this.getHomeTeam().hashCode() : 0);
        n = 31 * n + (this.getId() != null ? this.getId().hashCode() : 0);
        n = 31 * n + (this.getIsCollapsed() != null ? this.getIsCollapsed().hashCode() : 0);
        n = 31 * n + (this.getLocation() != null ? this.getLocation().hashCode() : 0);
        n = 31 * n + (this.getPromotionalNightCategory() != null ? this.getPromotionalNightCategory().hashCode() : 0);
        n = 31 * n + (this.getPromotions() != null ? this.getPromotions().hashCode() : 0);
        // getPublishedAt hands back a copy, but Date hashes by its time, so the copy hashes the
        // same as the stored value.
        n = 31 * n + (this.getPublishedAt() != null ? this.getPublishedAt().hashCode() : 0);
        n = 31 * n + (this.getScheduleStatus() != null ? this.getScheduleStatus().hashCode() : 0);
        n = 31 * n + (this.getSeason() != null ? this.getSeason().hashCode() : 0);
        n = 31 * n + (this.getStartsAt() != null ? this.getStartsAt().hashCode() : 0);
        n = 31 * n + (this.getStatus() != null ? this.getStatus().hashCode() : 0);
        n = 31 * n + (this.getTicketingEventId() != null ? this.getTicketingEventId().hashCode() : 0);
        n = 31 * n + (this.getTrackingId() != null ? this.getTrackingId().hashCode() : 0);
        n = 31 * n + (this.getTvBroadcast() != null ? this.getTvBroadcast().hashCode() : 0);
        n = 31 * n + (this.getType() != null ? this.getType().hashCode() : 0);
        return n;
    }

    /**
     * Stores the team as given; the Team2 wrapping happens only in copyFrom.
     */
    public void setAwayTeam(Team team) {
        this.awayTeam = team;
    }

    public void setBoxScore(GameSummary gameSummary) {
        this.boxScore = gameSummary;
    }

    public void setFinalScore(Score score) {
        this.finalScore = score;
    }

    public void setHomeTeam(Team team) {
        this.homeTeam = team;
    }

    public void setId(String string) {
        this.id = string;
    }

    public void setIsCollapsed(Boolean bl) {
        this.isCollapsed = bl;
    }

    public void setLocation(String string) {
        this.location = string;
    }

    public void setPromotionalNightCategory(ItemInfo itemInfo) {
        this.promotionalNightCategory = itemInfo;
    }

    /**
     * Stores the given list as is, so, unlike copyFrom, the caller keeps a live reference into
     * this game.
     */
    public void setPromotions(List<PromotionalContent> list) {
        this.promotions = list;
    }

    /**
     * Copies the Date on the way in, so later setTime calls on the caller's object do not change
     * this game.
     */
    public void setPublishedAt(Date date) {
        this.publishedAt = date == null ? null : new Date(date.getTime());
    }

    public void setScheduleStatus(StatusCode statusCode) {
        this.scheduleStatus = statusCode;
    }

    /**
     * Keeps the given object as is; only copyFrom wraps a season in a new SeasonImpl.
     */
    public void setSeason(SeasonRange seasonRange) {
        this.season = seasonRange;
    }

    public void setStartsAt(Date date) {
        this.startsAt = date == null ? null : new Date(date.getTime());
    }

    public void setStatus(GameStatus gameStatus) {
        this.status = gameStatus;
    }

    public void setTicketingEventId(String string) {
        this.ticketingEventId = string;
    }

    public void setTrackingId(String string) {
        this.trackingId = string;
    }

    public void setTvBroadcast(List<String> list) {
        this.tvBroadcast = list;
    }

    public void setType(GameType gameType) {
        this.type = gameType;
    }

    @Override
    public String toString() {
        // String.valueOf and string concatenation both print absent values as the text null, so a
        // game with no fields set still lists every key.
        return "GraphFeedHockeyGame{awayTeam=" + String.valueOf(this.awayTeam) + ", boxScore=" + String.valueOf(this.boxScore) + ", finalScore=" + String.valueOf(this.finalScore) + ", homeTeam=" + String.valueOf(this.homeTeam) + ", id=" + this.id + ", isCollapsed=" + String.valueOf(this.isCollapsed) + ", location=" + this.location + ", promotionalNightCategory=" + String.valueOf(this.promotionalNightCategory) + ", promotions=" + String.valueOf(this.promotions) + ", publishedAt=" + String.valueOf(this.publishedAt) + ", scheduleStatus=" + String.valueOf(this.scheduleStatus) + ", season=" + String.valueOf(this.season) + ", startsAt=" + String.valueOf(this.startsAt) + ", status=" + String.valueOf(this.status) + ", ticketingEventId=" + this.ticketingEventId + ", trackingId=" + this.trackingId + ", tvBroadcast=" + String.valueOf(this.tvBroadcast) + ", type=" + String.valueOf(this.type) + "}";
    }

    /**
     * Holds an instance created when the builder is constructed, either empty or copied from a
     * game.
     */
    public static class GraphFeedHockeyGameBuilder {
        private final GraphFeedHockeyGame newObject;

        public GraphFeedHockeyGameBuilder() {
            this.newObject = new GraphFeedHockeyGame();
        }

        public GraphFeedHockeyGameBuilder(Game game) {
            this.newObject = new GraphFeedHockeyGame(game);
        }
    }
}
