/*
 * Builds a TeamStatsPresenter by fetching its string source, analytics tracker and component
 * factory from the injector's default scope in constructor order.
 */
package app.header;

import app.core.ContextAware;
import app.tracking3.AnalyticsTracker;
import localization.LocalizedStringSource;
import scopes.Scopes;
import te.ComponentFactory;
import keys.TypeKey;

public final class TeamStatsPresenterProvider extends ContextAware {
  @Override
  public TeamStatsPresenter get() {
    return new TeamStatsPresenter(injector.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()), injector.get(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()), injector.get(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()));
  }
}
