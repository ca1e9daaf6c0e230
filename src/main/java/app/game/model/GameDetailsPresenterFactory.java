/*
 * Supplies a new GameDetailsPresenter on each get() call, resolving its five dependencies from the
 * inherited injector in the current scope. The arguments are passed in the constructor's order:
 * connectivity, clock, date formatter, localizer and resource factory.
 */
package app.game.model;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import app.repository.ResourceFactory;
import com.dralanor.scratch.core.connectivity.ConnectivityService;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;
import time.Clock;

public final class GameDetailsPresenterFactory extends ContextAware
{

    @Override
    public GameDetailsPresenter get()
    {
        return new GameDetailsPresenter(injector.getInstance(TypeKey.of(ConnectivityService.class), Scopes.current()), injector.getInstance(TypeKey.of(Clock.class), Scopes.current()), injector.getInstance(TypeKey.of(DateFormatter.class), Scopes.current()), injector.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.current()), injector.getInstance(TypeKey.of(ResourceFactory.class), Scopes.current()));
    }

}
