/*
 * Creates a new GameSeldeZaPresenter on every get() call and resolves its eight collaborators from
 * the inherited context.
 */
package app.scoreboard2;

import app.core.ContextAware;
import app.deeplink2.DateFormatter;
import app.deeplink2.OrdinalSuffixFormatter;
import app.repository.ResourceFactory;
import app.remote.RemoteService;
import app.teamcolors.ColorResolver;
import app.tracking3.AnalyticsTracker;
import te.ComponentFactory;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class GameCardsViewModelProvider extends ContextAware  {
    @Override
    public GameSeldeZaPresenter get() {
        // The arguments are positional and must follow the GameSeldeZaPresenter constructor's
        // parameter order. Each lookup asks for Scopes.singleton(), so repeated get() calls build
        // new presenters around whatever that scope hands back.
        return new GameSeldeZaPresenter(

        context.get(TypeKey.of(LocalizedStringSource.class), Scopes.singleton()),
        context.get(TypeKey.of(ColorResolver.class), Scopes.singleton()),
                context.get(TypeKey.of(DateFormatter.class), Scopes.singleton()),
                context.get(TypeKey.of(AnalyticsTracker.class), Scopes.singleton()),
                context.get(TypeKey.of(OrdinalSuffixFormatter.class), Scopes.singleton()),
                context.get(TypeKey.of(ComponentFactory.class), Scopes.singleton()),
                context.get(TypeKey.of(ResourceFactory.class), Scopes.singleton()),
                context.get(TypeKey.of(RemoteService.class), Scopes.singleton())
        );
    }
}
