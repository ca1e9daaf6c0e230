/*
 * Builds a CardDetailsPresenter by fetching its six constructor dependencies from the context in
 * the default scope, in the order the constructor declares them, and returns a new instance on
 * each call.
 */
package app.carddetails;

import te.ComponentFactory;
import app.core.ContextAware;
import app.deeplink2.ActionHandler;
import app.deeplink2.NotificationViewModel;
import keys.TypeKey;
import app.repository.ResourceFactory;
import scopes.Scopes;
import localization.LocalizedStringSource;
import app.tracking3.AnalyticsTracker;

public final class CardDetailsPresenterProvider extends ContextAware {
  @Override
  public CardDetailsPresenter get() {
    return new CardDetailsPresenter(context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()), context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()), context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()), context.getInstance(TypeKey.of(ActionHandler.class), Scopes.defaultScope()), context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()), context.getInstance(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()));
  }
}
