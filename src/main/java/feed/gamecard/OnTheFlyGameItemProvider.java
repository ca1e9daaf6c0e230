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
                (LocalizedStringSource) context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                (AnalyticsTracker) context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
                (ResourceFactory) context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
                (Clock) context.resolve(TypeKey.of(Clock.class), Scopes.defaultScope())
        );
    }

}
