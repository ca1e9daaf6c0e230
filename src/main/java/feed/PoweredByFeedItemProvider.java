package feed;

import app.core.ContextAware;

import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

/**
 * Creates a new powered by item per call, resolving the localized string source from the default
 * scope.
 */
public final class PoweredByFeedItemProvider extends ContextAware {
    @Override
    public PoweredByFeedItem get() {
        return new PoweredByFeedItem(context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
