/*
 * Builds a new ArticleFeedItem on each get(), taking its DateFormatter and LocalizedStringSource
 * from the context in the default scope.
 */
package article;

import app.core.ContextAware;

import app.deeplink2.DateFormatter;

import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;

public final class ArticleFeedItemFactory extends ContextAware {
    @Override
    public ArticleFeedItem get() {
        return new ArticleFeedItem(this.context.getInstance(TypeKey.of(DateFormatter.class), Scopes.defaultScope()), this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
