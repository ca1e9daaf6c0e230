/*
 * Mutable scheduled-event value holding a game, an id, a special happening and a start time, with
 * copying, a builder and value equality. The copy constructor runs copyFrom, which makes new
 * GraphGame and SpecialHappening objects from the source's values and takes its start time; the
 * start time is also copied on each get and set, so callers of getStartsAt and setStartsAt never
 * share the stored Date. equals and hashCode use the same four getters in the same order.
 */
package app.graph;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Date;

public class GameEvent2 implements ScheduledEvent {

    // ----------------------------------------------------------------------------------------------------------------
    // Builder Methods
    // ----------------------------------------------------------------------------------------------------------------

    public GameEvent2(final ScheduledEvent copy) {
    // Starts from the empty constructor and then replaces all four fields; a null copy throws
    // NullPointerException from getGame.
    this();
    copyFrom(copy);
    }

    public static Builder builder() {
    return new Builder();
    }

    public void copyFrom(final Object obj) {
    copyFrom((ScheduledEvent) obj);
    }

    public Object newCopy() {
    return this.newTypedCopy();
    }

    public static Builder builder(final ScheduledEvent copy) {
    return new Builder(copy);
    }

    public void copyFrom(final ScheduledEvent copy) {
    // Game and special happening are wrapped in new objects instead of keeping the source's
    // references; null stays null.
    this.game = copy.getGame() == null
            ? null
            : new GraphGame(copy.getGame());
    this.id = copy.getId();
    this.specialHappening = copy.getSpecialHappening() == null
            ? null
            : new SpecialHappening(copy.getSpecialHappening());
    // Taken through the source's getter, which in this class already returns a fresh Date.
    this.startsAt = copy.getStartsAt();
    }

    public GameEvent2 newTypedCopy() {
    return new GameEvent2(this);
    }

    public static class Builder {

    private final GameEvent2 instance;

    public Builder() {
      instance = new GameEvent2();
    }

    public Builder(final ScheduledEvent copy) {
      instance = new GameEvent2(copy);
    }

    /**
     * Returns this builder so calls can be chained before build.
     */
    public Builder game(final Game2 game) {
      instance.setGame(game);
      return this;
    }

        public GameEvent2 build() {
        // Hands back the builder's own instance after applyDefaults, which returns it unchanged,
        // so calling build twice gives the same object and later builder calls change it.
        return this.instance
                .applyDefaults();
    }
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Fields
    // ----------------------------------------------------------------------------------------------------------------

    Game2 game;
    String id;
    Event2 specialHappening;
    Date startsAt;

    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    GameEvent2() { }

    public GameEvent2 applyDefaults() {
    return this;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    // The getClass check means a subclass never equals a plain GameEvent2, and it makes the cast
    // below safe to perform.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ScheduledEvent that = (ScheduledEvent) o;

    if (this.getGame() != null ? !this.getGame().equals(that.getGame()) : that.getGame() != null) {
      return false;
    }

    if (this.getId() != null ? !this.getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }

    if (this.getSpecialHappening() != null ? !this.getSpecialHappening().equals(that.getSpecialHappening()) : that.getSpecialHappening() != null) {
      return false;
    }

    if (this.getStartsAt() != null ? !this.getStartsAt().equals(that.getStartsAt()) : that.getStartsAt() != null) {
      return false;
    }

    return true;
    }

    @Override
    public Game2 getGame() {
    return this.game;
    }

    @Override
    public String getId() {
    return this.id;
    }

    @Override
    public Event2 getSpecialHappening() {
    return this.specialHappening;
    }

    @Override
    public Date getStartsAt() {
    // Returns a copy, so changing the returned Date does not alter this event.
    return this.startsAt == null ? null : new Date(this.startsAt.getTime());
    }

    @SuppressWarnings({ "ConstantConditions", "PointlessArithmeticExpression" })
    @Override
    public int hashCode() {
    int result = (this.getGame() != null ? this.getGame().hashCode() : 0);
    result = 31 * result + (this.getId() != null ? this.getId().hashCode() : 0);
    result = 31 * result + (this.getSpecialHappening() != null ? this.getSpecialHappening().hashCode() : 0);
    // Dates hash by their millisecond value, so two events with equal instants and equal other
    // fields hash alike.
    result = 31 * result + (this.getStartsAt() != null ? this.getStartsAt().hashCode() : 0);
    return result;
    }

    public void setGame(final Game2 value) {
    this.game = value;
    }

    public void setId(final String value) {
    this.id = value;
    }

    public void setSpecialHappening(final Event2 value) {
    this.specialHappening = value;
    }

    public void setStartsAt(final Date value) {
    // Stores a copy, so a caller that later mutates its Date leaves the event unchanged.
    this.startsAt = value == null ? null : new Date(value.getTime());
    }

    @Override
    public String toString() {
    final StringBuilder sb = new StringBuilder("GraphEvent{");
    sb.append("game=").append(this.game);
    sb.append(", id=").append(this.id);
    sb.append(", specialHappening=").append(this.specialHappening);
    sb.append(", startsAt=").append(this.startsAt);
    sb.append('}');
    return sb.toString();
    }

}
