/*
 * Creates a new PlayerDetailsPresenter on each get by resolving its six dependencies from the
 * context in the default scope. Arguments follow the presenter constructor order. Two different
 * DateFormatter types are involved; the one from app.deeplink2 is the provider from which the
 * presenter builds its own date formatter.
 */
package app.buttonlist;

import app.core.ContextAware;
import app.deeplink2.NotificationViewModel;
import keys.TypeKey;
import te.ComponentFactory;
import app.repository.ResourceFactory;
import scopes.Scopes;
import localization.LocalizedStringSource;
import app.tracking3.AnalyticsTracker;

public final class PlayerDetailsFactory extends ContextAware<PlayerDetailsPresenter>
{
  @Override
  public PlayerDetailsPresenter get()
  {
    return new PlayerDetailsPresenter(context.resolve(TypeKey.<ResourceFactory>of(ResourceFactory.class), Scopes.defaultScope()),
        context.resolve(TypeKey.<LocalizedStringSource>of(LocalizedStringSource.class), Scopes.defaultScope()),
        context.resolve(TypeKey.<NotificationViewModel>of(NotificationViewModel.class), Scopes.defaultScope()),
        context.resolve(TypeKey.<AnalyticsTracker>of(AnalyticsTracker.class), Scopes.defaultScope()),
        context.resolve(TypeKey.<app.deeplink2.DateFormatter>of(app.deeplink2.DateFormatter.class), Scopes.defaultScope()),
        context.resolve(TypeKey.<ComponentFactory>of(ComponentFactory.class), Scopes.defaultScope()));
  }
}
