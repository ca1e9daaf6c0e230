/*
 * Creates a new LiveGameFeedCard on each get call, resolving its analytics tracker, localized
 * strings, component factory and date formatter factory as singletons from the context.
 */
package app.model.game;

import te.ComponentFactory;


import app.core.ContextAware;

import keys.TypeKey;

import localization.LocalizedStringSource;

import scopes.Scopes;

import app.tracking3.AnalyticsTracker;

public final class LiveGameFeedCardProvider extends ContextAware {
    @Override
    public LiveGameFeedCard get() {
        AnalyticsTracker analyticsTracker = this.context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.singleton());
        LocalizedStringSource localizedStringSource = this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.singleton());
        ComponentFactory presenterFactory = this.context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.singleton());
        app.deeplink2.DateFormatter formatterFactory = this.context.getInstance(TypeKey.of(app.deeplink2.DateFormatter.class), Scopes.singleton());
        // The dependencies are shared singletons, but the card is not cached, so each call yields
        // a distinct card with its own presenter.
        return new LiveGameFeedCard(analyticsTracker, localizedStringSource, presenterFactory, formatterFactory);
    }
}
