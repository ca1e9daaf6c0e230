/*
 * Creates a new GameCollapsedFeedItem on every get() call, taking the analytics tracker, localized
 * strings, date formatter and clock from the context in the default scope.
 */
package app.feed.game;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;
import app.tracking3.AnalyticsTracker;
import time.Clock;

public final class GameCollapsedFeedItemProvider extends ContextAware {
    @Override
    public GameCollapsedFeedItem get() {
        // Argument order must match the item's constructor: tracker, strings, formatter, clock.
        return new GameCollapsedFeedItem(this.context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.getDefault()), this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.getDefault()), this.context.getInstance(TypeKey.of(DateFormatter.class), Scopes.getDefault()), this.context.getInstance(TypeKey.of(Clock.class), Scopes.getDefault()));
    }
}
