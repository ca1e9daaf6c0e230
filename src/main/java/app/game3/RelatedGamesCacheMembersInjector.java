/*
 * Fills a RelatedGamesCache's dependencies: it sets compiledQueryApi from the default scope, then
 * runs the CachedResource members injector so the inherited fields are filled too.
 */
package app.game3;

import app.repository.CachedResource;
import injection.Injector;
import injection.InjectionContext;
import scopes.Scopes;
import keys.TypeKey;
import app.sports.api.QueryApi;

public final class RelatedGamesCacheMembersInjector extends Injector {
	public RelatedGamesCacheMembersInjector(InjectionContext context) {
		super(context);
	}

	@Override
	public void inject(Object m) {
		// Any other type throws ClassCastException here.
		injectMembers((RelatedGamesCache) m);
	}

	public void injectMembers(RelatedGamesCache m) {
		m.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
		context.getMembersInjector(CachedResource.class).inject(m);
	}
}
