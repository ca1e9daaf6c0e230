/*
 * Fills a RelatedVideosCache by setting its QueryApi from the default scope. It then runs the
 * CachedResource injector on the same instance, so inherited cached-resource members are injected
 * too. A target that is not a RelatedVideosCache fails the cast in inject.
 */
package app.videos2;

import app.repository.CachedResource;
import app.sports.api.QueryApi;

import injection.Injector;
import injection.InjectionContext;

import scopes.Scopes;

import keys.TypeKey;

public final class RelatedVideosInjector extends Injector {

    public RelatedVideosInjector(InjectionContext c) {
        super(c);
    }

    @Override
    public void inject(Object target) {
        injectRelatedVideosMembers((RelatedVideosCache) target);
    }

    public void injectRelatedVideosMembers(final RelatedVideosCache instance) {
        instance.compiledQueryApi = context.getInstance(
                TypeKey.of(QueryApi.class),
                Scopes.defaultScope()
        );
        context.getInjector(CachedResource.class).inject(instance);
    }

}
