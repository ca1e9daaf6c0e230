package app.card.model;

import app.core.ContextAware;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;

import com.dralanor.scratch.core.connectivity.ConnectivityService;

import scopes.Scopes;

import keys.TypeKey;

import localization.LocalizedStringSource;

import te.ComponentFactory;

/**
 * Builds a presenter from five dependencies, each looked up in the context under the default scope
 * by the type its constructor expects.
 */
public final class GameDetailPresenterFactory extends ContextAware {
    @Override
    public GameDetailPresenter get() {
        return new GameDetailPresenter(this.context.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()), this.context.get(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()), this.context.get(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()), this.context.get(TypeKey.of(ConnectivityService.class), Scopes.defaultScope()), this.context.get(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()));
    }
}
