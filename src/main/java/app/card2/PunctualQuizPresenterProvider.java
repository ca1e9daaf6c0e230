/*
 * Builds a fresh PunctualQuizPresenter on each get() call, pulling its six dependencies from the
 * inherited context in the default scope.
 */
package app.card2;

import app.auth2.GraphqlService;
import app.core.ContextAware;
import app.deeplink2.NotificationViewModel;
import app.tracking3.AnalyticsTracker;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;
import scheduling.Scheduler.SchedulerFactory;
import time.Clock;

public final class PunctualQuizPresenterProvider extends ContextAware {

    @Override
    public PunctualQuizPresenter get() {
        // The arguments follow the constructor's parameter order. The constructor is
        // package-private, so this provider must stay in app.card2.
        return new PunctualQuizPresenter(
                context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                context.getInstance(TypeKey.of(SchedulerFactory.class), Scopes.defaultScope()),
                context.getInstance(TypeKey.of(Clock.class), Scopes.defaultScope()),
                context.getInstance(TypeKey.of(GraphqlService.class), Scopes.defaultScope()),
                context.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
                context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope())
        );
    }
}
