/*
 * Sets SeasonEventsCache's three transient services from the default scope, then hands the same
 * instance to the CachedResource injector so the base class's own members are filled too. A cache
 * used without this step has a null query API when it fetches.
 */
package app.events;

import consent.ConsentSettings;

import injection.Injector;
import injection.InjectionContext;

import app.auth2.GraphqlService;
import app.repository.CachedResource;
import app.sports.api.QueryApi;

import scopes.Scopes;

import keys.TypeKey;

public final class SeasonEventsCacheInjector extends Injector {
    public SeasonEventsCacheInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((SeasonEventsCache) instance);
    }

    public void injectMembers(SeasonEventsCache instance) {
        instance.graphQLCompiledQueryApi = context.get(TypeKey.of(QueryApi.class), Scopes.defaultScope());
        instance.graphServiceHolder = context.get(TypeKey.of(GraphqlService.class), Scopes.defaultScope());
        instance.deviceService = context.get(TypeKey.of(ConsentSettings.class), Scopes.defaultScope());
        context.getInjector(CachedResource.class).inject(instance);
    }
}
