/*
 * Creates a new question presenter on each get call, resolving its eight dependencies from the
 * inherited injector in the default scope and passing them in constructor order.
 */
package app.button2;

import app.core.ContextAware;
import app.operation.DispatchQueue;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scheduling.Scheduler;
import app.auth2.GraphqlService;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import scopes.Scopes;
import time.Clock;
import app.tracking3.AnalyticsTracker;

public final class SeldeZaQuestionPresenterProvider extends ContextAware {
    @Override
    public SeldeZaQuestionPresenter get() {
        // Arguments are passed by position, so a reordered constructor needs the same order here.
        return new SeldeZaQuestionPresenter(
                injector.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                injector.get(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
                injector.get(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
                injector.get(TypeKey.of(RemoteService.class), Scopes.defaultScope()),
                injector.get(TypeKey.of(Scheduler.SchedulerFactory.class), Scopes.defaultScope()),
                injector.get(TypeKey.of(GraphqlService.class), Scopes.defaultScope()),
                injector.get(TypeKey.of(Clock.class), Scopes.defaultScope()),
                injector.get(TypeKey.of(DispatchQueue.class), Scopes.defaultScope()));
    }
}
