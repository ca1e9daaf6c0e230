/*
 * Creates a fresh CustomFeed on every get(), injecting the DateFormatter that the injector
 * resolves in the default scope.
 */
package app.dossier.feed;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import scopes.Scopes;
import keys.TypeKey;

public final class CustomFeedFactory extends ContextAware {

    @Override
    public CustomFeed get() {
        return new CustomFeed(injector.getInstance(TypeKey.of(DateFormatter.class), Scopes.defaultScope()));
    }
}
