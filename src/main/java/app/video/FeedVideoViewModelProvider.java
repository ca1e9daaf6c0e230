/*
 * Builds a new FeedVideoViewModel on each get, resolving its five dependencies as singletons from
 * the context in constructor order: date formatter, analytics tracker, strings, channel resolver
 * and ad tag builder.
 */
package app.video;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import app.tracking3.AnalyticsTracker;
import app.videos.AdTagBuilder;
import app.videos.VideoChannelResolver;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;

public final class FeedVideoViewModelProvider extends ContextAware {
    @Override
    public FeedVideoViewModel get() {
        return new FeedVideoViewModel(context.getInstance(TypeKey.of(DateFormatter.class), Scopes.singleton()), context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.singleton()), context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()), context.getInstance(TypeKey.of(VideoChannelResolver.class), Scopes.singleton()), context.getInstance(TypeKey.of(AdTagBuilder.class), Scopes.singleton()));
    }
}
