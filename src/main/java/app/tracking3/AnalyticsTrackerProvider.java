/*
 * Builds a new AnalyticsTrackerImpl on each get(), fetching its state controller and event tracker
 * from the context's default scope.
 */
package app.tracking3;

import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;
import app.state.AbstractStateController;
import app.tracking.EventTracker;

public final class AnalyticsTrackerProvider extends ContextAware {

  @Override
  public AnalyticsTrackerImpl get() {
    return new AnalyticsTrackerImpl(
        context.getInstance(TypeKey.of(AbstractStateController.class), Scopes.defaultScope()),
        context.getInstance(TypeKey.of(EventTracker.class), Scopes.defaultScope())
    );
  }
}
