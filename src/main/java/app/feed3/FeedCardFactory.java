package app.feed3;

import app.core.ContextAware;
import scope.Scopes;
import keys.TypeKey;
import components.ComponentFactory;

public final class FeedCardFactory extends ContextAware {

  @Override
  public FeedCard get() {
    // Every call makes a new card that shares the singleton-scoped ComponentFactory.
    return new FeedCard((ComponentFactory) injector.getInstance(TypeKey.of(ComponentFactory.class), Scopes.singleton()));
  }
}
