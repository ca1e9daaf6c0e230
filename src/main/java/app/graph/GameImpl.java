/*
 * Wraps a Game2 so that its promotions list can be replaced while every other getter calls the
 * wrapped game again on each read. The Builder takes the source's promotions as its default, so
 * promotions() is only needed to swap the list; build() then holds that list in the immutable
 * wrapper. The list passed to promotions() is stored and returned as the same reference, and
 * getId(), getStartsAt() and the rest keep answering from the source for as long as the wrapper
 * lives.
 */
package app.graph;

import java.util.Date;
import java.util.List;

/**
 * A copy of a game with its own list of promotions; every other value is the source game's. The
 * tickets list uses it to show a game with only the promotions of one category.
 */
public final class GameImpl implements Game2 {
    private final Game2 source;
    private final List<PromotionalContent> promotions;

    private GameImpl(Game2 source, List<PromotionalContent> promotions) {
        this.source = source;
        this.promotions = promotions;
    }

    public static Builder builder(Game2 source) {
        return new Builder(source);
    }

    @Override
    public List<PromotionalContent> getPromotions() {
        // Returns the held reference itself; it is null if the source's list was null when the
        // builder was made, or if promotions(null) was given.
        return promotions;
    }

    @Override
    public Team getAwayTeam() {
        return source.getAwayTeam();
    }

    @Override
    public String getBannerImageUrl() {
        return source.getBannerImageUrl();
    }

    @Override
    public GameSummary getBoxScore() {
        return source.getBoxScore();
    }

    @Override
    public String getDescription() {
        return source.getDescription();
    }

    @Override
    public Score getFinalScore() {
        return source.getFinalScore();
    }

    @Override
    public Team getHomeTeam() {
        return source.getHomeTeam();
    }

    @Override
    public String getIconImageUrl() {
        return source.getIconImageUrl();
    }

    @Override
    public String getId() {
        return source.getId();
    }

    @Override
    public String getLocation() {
        return source.getLocation();
    }

    @Override
    public Integer getNextPrizeJackpot() {
        return source.getNextPrizeJackpot();
    }

    @Override
    public ItemInfo getPromotionalNightCategory() {
        return source.getPromotionalNightCategory();
    }

    @Override
    public StatusCode getScheduleStatus() {
        return source.getScheduleStatus();
    }

    @Override
    public SeasonRange getSeason() {
        return source.getSeason();
    }

    @Override
    public String getShortDescription() {
        return source.getShortDescription();
    }

    @Override
    public Date getStartsAt() {
        return source.getStartsAt();
    }

    @Override
    public GameStatus getStatus() {
        return source.getStatus();
    }

    @Override
    public String getSummary() {
        return source.getSummary();
    }

    @Override
    public String getTicketingEventId() {
        return source.getTicketingEventId();
    }

    @Override
    public String getTrackingId() {
        return source.getTrackingId();
    }

    @Override
    public List<String> getTvBroadcast() {
        return source.getTvBroadcast();
    }

    @Override
    public GameType getType() {
        return source.getType();
    }

    public static final class Builder {
        private final Game2 source;
        private List<PromotionalContent> promotions;

        private Builder(Game2 source) {
            this.source = source;
            // Read once, when builder() is called. A promotions list the source returns after that
            // point is not picked up unless promotions() sets it explicitly.
            this.promotions = source.getPromotions();
        }

        public Builder promotions(List<PromotionalContent> promotions) {
            this.promotions = promotions;
            return this;
        }

        public GameImpl build() {
            return new GameImpl(source, promotions);
        }
    }
}
