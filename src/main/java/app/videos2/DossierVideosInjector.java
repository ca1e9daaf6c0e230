/*
 * Injects a DossierVideosDataSource by setting its repository to the default-scope ResourceFactory
 * from the injection context. inject casts its argument, so a target of any other type throws
 * ClassCastException.
 */
package app.videos2;

import app.repository.ResourceFactory;

import injection.Injector;
import injection.InjectionContext;

import scopes.Scopes;

import keys.TypeKey;

public final class DossierVideosInjector extends Injector {

    public DossierVideosInjector(InjectionContext c) {
        super(c);
    }

    @Override
    public void inject(Object target) {
        injectRepository((DossierVideosDataSource) target);
    }

    public void injectRepository(final DossierVideosDataSource instance) {
        instance.repository = context.getInstance(
                TypeKey.of(ResourceFactory.class),
                Scopes.defaultScope()
        );
    }

}
