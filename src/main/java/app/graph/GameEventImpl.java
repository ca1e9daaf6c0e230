/*
 * Wraps a ScheduledEvent so that only its game can be swapped. The id, special happening and start
 * time are read from the wrapped event on every call, not stored. The Builder starts from the
 * source's own game, so build() without calling game() gives an event whose getters all match the
 * source.
 */
package app.graph;

import java.util.Date;

/**
 * A copy of a scheduled event with another game; the id, special happening and start are the
 * source event's.
 */
public final class GameEventImpl implements ScheduledEvent {
    private final ScheduledEvent source;
    private final Game2 game;

    private GameEventImpl(ScheduledEvent source, Game2 game) {
        this.source = source;
        this.game = game;
    }

    public static Builder builder(ScheduledEvent source) {
        return new Builder(source);
    }

    @Override
    public Game2 getGame() {
        return game;
    }

    @Override
    public String getId() {
        return source.getId();
    }

    @Override
    public Event2 getSpecialHappening() {
        return source.getSpecialHappening();
    }

    @Override
    public Date getStartsAt() {
        return source.getStartsAt();
    }

    public static final class Builder {
        private final ScheduledEvent source;
        private Game2 game;

        private Builder(ScheduledEvent source) {
            this.source = source;
            // Defaulting to the source's game makes game() optional; game(null) stores null and
            // getGame() then returns null.
            this.game = source.getGame();
        }

        public Builder game(Game2 game) {
            this.game = game;
            return this;
        }

        public GameEventImpl build() {
            return new GameEventImpl(source, game);
        }
    }
}
