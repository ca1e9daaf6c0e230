package sportsdata;

import injection.InjectionContext;
import injection.Injector;

import keys.TypeKey;

import app.repository.ResourceFactory;

import scopes.Scopes;

public final class PlayerProviderInjector extends Injector {

    public PlayerProviderInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object obj) {
        injectFields((PlayerProvider) obj);
    }

    /**
     * Sets the provider's resource factory from the context's default scope. PlayerProvider fails
     * on a null field if it is used before this runs.
     */
    public void injectFields(final PlayerProvider playerProvider) {
        playerProvider.cache = context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope());
    }
}
