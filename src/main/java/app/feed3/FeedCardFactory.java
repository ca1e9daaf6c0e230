/*
 * Supplies a new FeedCard on each get call, built with the singleton-scoped ComponentFactory
 * looked up through the inherited injector.
 */
package app.feed3;

import app.core.ContextAware;
import scopes.Scopes;
import keys.TypeKey;
import te.ComponentFactory;

public final class FeedCardFactory extends ContextAware {

  @Override
  public FeedCard get() {
    return new FeedCard(injector.getInstance(TypeKey.of(ComponentFactory.class), Scopes.singleton()));
  }
}
