/*
 * Creates a new OnTheFlyGameItem on each get() call, resolving the string source, analytics
 * tracker, resource factory and clock from the context in the default scope and passing them in
 * the constructor's order.
 */
package feed.gamecard;

import app.core.ContextAware;
import localization.LocalizedStringSource;
import app.repository.ResourceFactory;
import time.Clock;
import app.tracking3.AnalyticsTracker;

import keys.TypeKey;
import scopes.Scopes;

public final class OnTheFlyGameItemProvider extends ContextAware {

    @Override
    public OnTheFlyGameItem get() {
        return new OnTheFlyGameItem(
                context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
                context.resolve(TypeKey.of(Clock.class), Scopes.defaultScope())
        );
    }

}
