/*
 * Creates a new EventPresenter on every get call. Its five constructor dependencies are resolved
 * from the inherited injector in the default scope, each looked up by its class key, so every
 * presenter gets whatever instances that scope yields at the time of the call.
 */
package event;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import app.deeplink2.NotificationViewModel;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;

import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;

public final class EventPresenterProvider extends ContextAware {
	@Override
	public EventPresenter get() {
		return new EventPresenter(
			injector.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
			injector.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
			injector.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()),
			injector.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
			injector.getInstance(TypeKey.of(DateFormatter.class), Scopes.defaultScope())
		);
	}
}
