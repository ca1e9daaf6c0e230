/*
 * Injects a FeedCardCache: sets its QueryApi from the context's default scope, then runs the
 * CachedResource member injector on the same object for base-class fields.
 */
package app.feed.cache;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import injection.InjectionContext;
import injection.Injector;
import scopes.Scopes;
import keys.TypeKey;

public final class FeedCardCacheInjector extends Injector {

  public FeedCardCacheInjector(InjectionContext injectionContext) {
    super(injectionContext);
  }

  @Override
  public void inject(Object target) {
    injectDependencies((FeedCardCache) target);
  }

  public void injectDependencies(FeedCardCache target) {
    target.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
    context.getMemberInjector(CachedResource.class).inject(target);
  }

}
