/*
 * Creates a new GameStatsPresenter on each get() call, resolving its six dependencies from the
 * inherited context in the default scope. The arguments follow the presenter constructor's order:
 * string source, resource factory, tracker, component factory, date formatter and color resolver.
 */
package app.gamedetails2;

import app.deeplink2.DateFormatter;

import te.ComponentFactory;

import keys.TypeKey;

import localization.LocalizedStringSource;

import app.core.ContextAware;

import app.repository.ResourceFactory;

import scopes.Scopes;

import app.teamcolors.ColorResolver;

import app.tracking3.AnalyticsTracker;

public final class GameStatsPresenterProvider extends ContextAware {

	public GameStatsPresenterProvider() {
	}

	@Override
	public GameStatsPresenter get() {
		return new GameStatsPresenter(this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
			this.context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()), this.context.getInstance(TypeKey.of(
				AnalyticsTracker.class), Scopes.defaultScope()), this.context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
			this.context.getInstance(TypeKey.of(DateFormatter.class), Scopes.defaultScope()),
			this.context.getInstance(TypeKey.of(ColorResolver.class), Scopes.defaultScope()));
	}
}
