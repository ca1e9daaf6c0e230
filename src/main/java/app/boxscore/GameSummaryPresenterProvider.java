/*
 * Supplies GameSummaryPresenter instances to the injection framework. Each call fetches the
 * presenter's seven constructor dependencies from the injector in the default scope and passes
 * them straight to the package-private constructor, so this provider must sit in the same package
 * and track any change to that constructor's signature.
 */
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

public final class GameSummaryPresenterProvider extends ContextAware {
    /**
     * Each call constructs a new presenter instance; nothing is cached here.
     */
    @Override
    public GameSummaryPresenter get() {
        // Arguments are positional and must follow the constructor's parameter order; each key
        // must request the type of its parameter.
        return new GameSummaryPresenter
                (injector.get(
                        TypeKey.of(LocalizedStringSource.class),
                        Scopes.defaultScope()),
                injector.get(
                        TypeKey.of(ResourceFactory.class),
                        Scopes.defaultScope()),
                injector.get(
                        TypeKey.of(ColorResolver.class),
                        Scopes.defaultScope()),
                        injector.get(
                                TypeKey.of(GameDetailsMapper.class),
                                Scopes.defaultScope()),
                        injector.get(
                                TypeKey.of(OrdinalSuffixFormatter.class),
                                Scopes.defaultScope()),
                        injector.get(
                        TypeKey.of(ComponentFactory.class),
                        Scopes.defaultScope()),
                injector.get(
                                TypeKey.of(AnalyticsTracker.class),
                                Scopes.defaultScope())
                );
    }
}
