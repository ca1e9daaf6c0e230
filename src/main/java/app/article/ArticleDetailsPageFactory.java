/*
 * Builds an ArticleDetailsPage from the injector. Each of its six collaborators is fetched from
 * the default scope and passed in the constructor's parameter order.
 */
package app.article;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import app.videos.VideoChannelResolver;
import te.ComponentFactory;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class ArticleDetailsPageFactory extends ContextAware {
    @Override
    public ArticleDetailsPage get() {
        // The argument order must match the ArticleDetailsPage constructor: strings, repository,
        // tracker, date factory, component factory, tag mapper.
        return new ArticleDetailsPage(
                injector.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                injector.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
                injector.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
                injector.getInstance(TypeKey.of(DateFormatter.class), Scopes.defaultScope()),
                injector.getInstance(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
                injector.getInstance(TypeKey.of(VideoChannelResolver.class), Scopes.defaultScope()));
    }
}
