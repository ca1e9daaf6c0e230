package feed;

import app.core.ContextAware;

import key.TypeKey;
import localization.LocalizedStringSource;
import scope.Scopes;

public final class PoweredByFeedItemProvider extends ContextAware {
    @Override
    public PoweredByFeedItem get() {
        // Each call builds a new item, with the string source resolved from the default scope.
        return new PoweredByFeedItem((LocalizedStringSource) context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()));
    }
}
