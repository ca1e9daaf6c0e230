/*
 * Creates a new GameHeaderPresenter on every get() call. Each of its six constructor dependencies
 * is resolved from the context in the default scope, and the arguments are passed in the
 * constructor's parameter order.
 */
package app.game;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import app.deeplink2.RandomProvider;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;

import time.Clock;

public final class GameHeaderPresenterProvider extends ContextAware {

  /**
   * The ResourceFactory resolved here is used by the presenter to create both of its data
   * repositories.
   */
  @Override public GameHeaderPresenter get() {
    return new GameHeaderPresenter(context.resolve(TypeKey.of(
        LocalizedStringSource.class), Scopes.defaultScope()), context.resolve(TypeKey.of(Clock.class),
        Scopes.defaultScope()), context.resolve(TypeKey.of(DateFormatter.class), Scopes.defaultScope()),
        context.resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
        context.resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
        context.resolve(TypeKey.of(RandomProvider.class), Scopes.defaultScope()));
  }
}
