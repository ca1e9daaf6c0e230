package app.boxscore;

import te.ComponentFactory;
import app.deeplink2.OrdinalSuffixFormatter;
import app.core.ContextAware;
import localization.LocalizedStringSource;
import keys.TypeKey;
import app.repository.ResourceFactory;
import scopes.Scopes;
import app.teamcolors.ColorResolver;
import app.tracking3.AnalyticsTracker;

/**
 * Builds a new presenter on each get(), resolving all seven dependencies from the default scope.
 */
public final class GameSummaryPresenterProvider extends ContextAware {
    @Override
    public GameSummaryPresenter get() {
        // Arguments are positional and must follow the constructor's parameter order; each cast
        // must match the type requested by its key.
        return new GameSummaryPresenter
                ((LocalizedStringSource) injector.get(
                        TypeKey.of(LocalizedStringSource.class),
                        Scopes.defaultScope()),
                (ResourceFactory) injector.get(
                        TypeKey.of(ResourceFactory.class),
                        Scopes.defaultScope()),
                (ColorResolver) injector.get(
                        TypeKey.of(ColorResolver.class),
                        Scopes.defaultScope()),
                        (GameDetailsMapper) injector.get(
                                TypeKey.of(GameDetailsMapper.class),
                                Scopes.defaultScope()),
                        (OrdinalSuffixFormatter) injector.get(
                                TypeKey.of(OrdinalSuffixFormatter.class),
                                Scopes.defaultScope()),
                        (ComponentFactory) injector.get(
                        TypeKey.of(ComponentFactory.class),
                        Scopes.defaultScope()),
                (AnalyticsTracker) injector.get(
                                TypeKey.of(AnalyticsTracker.class),
                                Scopes.defaultScope())
                );
    }
}
