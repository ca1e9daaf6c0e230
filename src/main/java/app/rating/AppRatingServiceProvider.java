/*
 * Creates a new AppRatingService on every get() from the root-scope PreferenceStore and
 * AnalyticsTracker.
 */
package app.rating;

import app.core.ContextAware;
import app.preferences.PreferenceStore;
import app.tracking3.AnalyticsTracker;
import scopes.Scopes;
import keys.TypeKey;

public final class AppRatingServiceProvider extends ContextAware {
    @Override
    public AppRatingService get() {
        return new AppRatingService(
                this.context.getInstance(TypeKey.of(PreferenceStore.class), Scopes.root()),
                this.context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.root())
        );
    }
}
