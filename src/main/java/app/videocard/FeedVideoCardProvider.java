/*
 * Creates a new FeedVideoCard on each get. It resolves the date formatter factory, analytics
 * tracker, localized string source, channel resolver and ad tag builder from the context's root
 * scope, in constructor parameter order.
 */
package app.videocard;

import app.core.ContextAware;
import deeplink.DateFormatterFactory;
import localization.LocalizedStringSource;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;
import keys.TypeKey;
import app.videos.AdTagBuilder;
import app.videos.VideoChannelResolver;

public final class FeedVideoCardProvider extends ContextAware {

    @Override
    public FeedVideoCard get() {
        return new FeedVideoCard(this.context.resolve(TypeKey.of(DateFormatterFactory.class), Scopes.root()), this.context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.root()), this.context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.root()), this.context.resolve(TypeKey.of(VideoChannelResolver.class), Scopes.root()), this.context.resolve(TypeKey.of(AdTagBuilder.class), Scopes.root()));
    }
}
