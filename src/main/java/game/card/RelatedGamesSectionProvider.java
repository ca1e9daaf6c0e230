/*
 * Creates a new related-games section view model on every get(), resolving the string source, the
 * date formatter factory and the analytics tracker from the context in the default scope.
 */
package game.card;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import app.tracking3.AnalyticsTracker;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;

/**
 * Filename: RelatedGamesSectionProvider.java
 * Purpose: Provides RelatedGamesSectionViewModel instances.
 */
public final class RelatedGamesSectionProvider extends ContextAware
{
    @Override
    public RelatedGamesSectionViewModel get()
    {
        LocalizedStringSource strings = context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        // DateFormatter here is the imported app.deeplink2 type, which matches the view model's
        // factory parameter, not time.DateFormatter.
        app.deeplink2.DateFormatter dateFormatter = context.getInstance(TypeKey.of(DateFormatter.class), Scopes.defaultScope());

        AnalyticsTracker tracker = context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope());
        return new RelatedGamesSectionViewModel(strings, dateFormatter, tracker);
    }
}
