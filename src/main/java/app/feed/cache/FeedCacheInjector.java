/*
 * Injects a FeedCache: sets its QueryApi from the context's default scope, then runs the
 * CachedResource member injector on the same object so base-class fields are filled too.
 */
package app.feed.cache;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import injection.InjectionContext;
import injection.Injector;
import scopes.Scopes;
import keys.TypeKey;

public final class FeedCacheInjector extends Injector {

  public FeedCacheInjector(InjectionContext injectionContext) {
    super(injectionContext);
  }

  @Override
  public void inject(Object target) {
    injectDependencies((FeedCache) target);
  }

  public void injectDependencies(FeedCache target) {
    target.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
    context.getMemberInjector(CachedResource.class).inject(target);
  }

}
