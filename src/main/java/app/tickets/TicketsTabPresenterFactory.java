/*
 * Builds a TicketsTabPresenter by resolving each of its nine constructor dependencies from the
 * context in the default scope.
 */
package app.tickets;

import app.remote.RemoteService;
import app.tracking3.AnalyticsTracker;
import app.config2.AppConfig;
import app.repository.ResourceFactory;
import app.deeplink2.NotificationViewModel;
import app.deeplink2.ActionHandler;
import te.ComponentFactory;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;
import time.Clock;

public final class TicketsTabPresenterFactory extends app.core.ContextAware
{
	@Override
	public TicketsTabPresenter get()
	{
		// Arguments must follow the constructor's order. The AppConfig resolved here is
		// app.config2.AppConfig, which the presenter uses for the register URL; it is not
		// app.graph.AppConfig, which carries the FAQ data.
		return new TicketsTabPresenter(
            context.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(ActionHandler.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(AppConfig.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(Clock.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()),
            context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()));
	}
}
