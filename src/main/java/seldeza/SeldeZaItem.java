/*
 * Immutable entry that holds either one game event, tagged GAME_EVENT, or some other type with
 * optional period and time values. Equality and hashing cover all four fields.
 */
package seldeza;

import app.graph.GraphFeedItem;

import java.util.Objects;

public class SeldeZaItem {

    private final GraphFeedItem gameEvent;
    private final SeldeZaType type;
    private final Integer period;
    private final Integer time;

    /**
     * Always tags the item GAME_EVENT and leaves period and time null.
     */
    public SeldeZaItem(GraphFeedItem gameEvent) {
        this.gameEvent = gameEvent;
        this.type = SeldeZaType.GAME_EVENT;
        this.period = null;
        this.time = null;
    }

    /**
     * No game event is stored. Period and time may be null, and the type is not checked.
     */
    public SeldeZaItem(SeldeZaType type, Integer period, Integer time) {
        this.gameEvent = null;
        this.type = type;
        this.period = period;
        this.time = time;
    }

    public SeldeZaItem(SeldeZaType type) {
        this.gameEvent = null;
        this.type = type;
        this.period = null;
        this.time = null;
    }

    public GraphFeedItem getGameEvent() {
        return gameEvent;
    }

    public Integer getPeriod() {
        return period;
    }

    public Integer getTime() {
        return time;
    }

    public SeldeZaType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared with getClass, a subclass instance never equals a base
        // instance.
        if (o == null || getClass() != o.getClass()) return false;
        SeldeZaItem that = (SeldeZaItem) o;
        // The enum type is compared by reference. The other three fields may be null on either
        // side.
        return Objects.equals(gameEvent, that.gameEvent) &&
                type == that.type &&
                Objects.equals(period, that.period) &&
                Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gameEvent, type, period, time);
    }

}
