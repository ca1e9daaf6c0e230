/*
 * Creates a new AroundTheLeagueViewModel on each get() call. It looks up each of its four
 * constructor dependencies in the injector under Scopes.application() and passes them in
 * constructor order.
 */
package app.obnovia;

import app.core.ContextAware;
import app.deeplink2.NotificationViewModel;
import keys.TypeKey;
import localization.LocalizedStringSource;
import app.repository.ResourceFactory;
import scopes.Scopes;
import app.tracking3.AnalyticsTracker;

public final class AroundTheLeagueViewModelFactory extends ContextAware {
    @Override
    public AroundTheLeagueViewModel get() {
        return new AroundTheLeagueViewModel(injector.getInstance(TypeKey.of(ResourceFactory.class), Scopes.application()), injector.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.application()), injector.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.application()), injector.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.application()));
    }
}
