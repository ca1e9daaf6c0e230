/*
 * Creates a new PlayerStatsPresenter on each get call, resolving its LocalizedStringSource and
 * OperationQueue from the injector in the current scope.
 */
package app.stats;

import app.core.ContextAware;
import scopes.Scopes;
import keys.TypeKey;
import app.operation.OperationQueue;
import localization.LocalizedStringSource;

public final class PlayerStatsPresenterProvider extends ContextAware {
  @Override
  public PlayerStatsPresenter get() {
    final LocalizedStringSource translations = injector.resolve(TypeKey.of(LocalizedStringSource.class), Scopes.current());
    final OperationQueue eventQueue = injector.resolve(TypeKey.of(OperationQueue.class), Scopes.current());
    return new PlayerStatsPresenter(translations, eventQueue);
  }
}
