/*
 * Builds a new GameDetailsPresenter on each get() call, fetching its seven collaborators from the
 * inherited injector with Scopes.none().
 */
package gamedetails;

import te.ComponentFactory;
import app.config2.AppConfig;
import app.deeplink2.ActionHandler;
import app.core.ContextAware;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import scheduling.Scheduler;

public final class GameDetailsPresenterProvider extends ContextAware<GameDetailsPresenter>
{
    @Override
    public GameDetailsPresenter get()
    {
        // The arguments follow the constructor's parameter order: analytics tracker, scheduler
        // factory, resource factory, component factory, action handler, config, localized strings.
        // The types are all distinct, so a swap fails to compile.
        return new GameDetailsPresenter(injector.getInstance(TypeKey.of(AnalyticsTracker.class), Scopes.none()),
                injector.getInstance(TypeKey.of(Scheduler.SchedulerFactory.class), Scopes.none()),
                injector.getInstance(TypeKey.of(ResourceFactory.class), Scopes.none()),
                injector.getInstance(TypeKey.of(ComponentFactory.class), Scopes.none()),
                injector.getInstance(TypeKey.of(ActionHandler.class), Scopes.none()),
                injector.getInstance(TypeKey.of(AppConfig.class), Scopes.none()),
                injector.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.none()));
    }
}
