package gamedetails;

import app.components.ComponentFactory;
import app.config2.AppConfig;
import app.deeplink2.ActionHandler;
import app.inject.InjectingProvider;
import app.inject.Qualifier;
import app.inject.TypeKey;
import app.localization.LocalizedStringSource;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import scheduling.Scheduler;

/**
 * Builds a new presenter on every get(). Each dependency is looked up by type with no qualifier,
 * and the order must match the constructor: analytics, scheduler factory, repository, component
 * factory, action handler, config, strings.
 */
public final class GameDetailsPresenterProvider extends InjectingProvider
{
    @Override
    public GameDetailsPresenter get()
    {
        return new GameDetailsPresenter((AnalyticsTracker) injector.getInstance(TypeKey.of(AnalyticsTracker.class), Qualifier.none()),
                (Scheduler.SchedulerFactory) injector.getInstance(TypeKey.of(Scheduler.SchedulerFactory.class), Qualifier.none()),
                (ResourceFactory) injector.getInstance(TypeKey.of(ResourceFactory.class), Qualifier.none()),
                (ComponentFactory) injector.getInstance(TypeKey.of(ComponentFactory.class), Qualifier.none()),
                (ActionHandler) injector.getInstance(TypeKey.of(ActionHandler.class), Qualifier.none()),
                (AppConfig) injector.getInstance(TypeKey.of(AppConfig.class), Qualifier.none()),
                (LocalizedStringSource) injector.getInstance(TypeKey.of(LocalizedStringSource.class), Qualifier.none()));
    }
}
