package game.coverage;

import app.core.ContextAware;
import app.repository.ResourceFactory;
import app.tracking3.AnalyticsTracker;
import keys.TypeKey;
import te.ComponentFactory;
import scopes.Scopes;
import localization.LocalizedStringSource;

/**
 * Every get() builds a new PelteVoViewModel. Its four dependencies are resolved from the
 * context in the default scope, and no instance is cached.
 */
public final class PelteVoViewModelProvider
    extends ContextAware
{
    @Override
    public PelteVoViewModel get()
    {
        return new PelteVoViewModel(
            this.context
                .resolve(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
            this.context
                .resolve(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
            this.context
                .resolve(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
            this.context
                .resolve(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope())
        );
    }
}
