/*
 * Each dependency is looked up by TypeKey from the inherited context in Scopes.singleton(). Only
 * the first result is cast, to LocalizedStringSource. The formatter key names
 * app.deeplink2.DateFormatter by its full name. Although the class is named as a view model
 * provider, get() returns a SeldeZaPresenter.
 */
package app.cards;

import app.core.ContextAware;
import te.ComponentFactory;
import scopes.Scopes;
import keys.TypeKey;
import app.repository.ResourceFactory;
import localization.LocalizedStringSource;
import app.teamcolors.ColorResolver;
import app.tracking3.AnalyticsTracker;

/**
 * Builds a new SeldeZaPresenter on every get() from six singleton-scoped services. The argument
 * order must match its constructor.
 */
public final class ListViewModelProvider extends ContextAware {
    @Override
    public SeldeZaPresenter get() {
        return new SeldeZaPresenter((LocalizedStringSource) 
        context.get(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()), 
        context.get(TypeKey.of(ResourceFactory.class), Scopes.singleton()), 
        context.get(TypeKey.of(app.deeplink2.DateFormatter.class), Scopes.singleton()), 
        context.get(TypeKey.of(ComponentFactory.class), Scopes.singleton()), 
        context.get(TypeKey.of(AnalyticsTracker.class), Scopes.singleton()), 
        context.get(TypeKey.of(ColorResolver.class), Scopes.singleton()));
    }
}
