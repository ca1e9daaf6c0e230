/*
 * Fills in the QueryApi that ArticleCache needs, taking it from the context's default scope, and
 * then runs the CachedResource injector on the same target.
 */
package app.cache.news;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

public final class ArticleCacheInjector extends Injector {
  public ArticleCacheInjector(InjectionContext context) {
    super(context);
  }

  @Override
  public void inject(Object target) {
    // Any target that is not an ArticleCache throws ClassCastException here.
    inject((ArticleCache) target);
  }

  public void inject(ArticleCache target) {
    target.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
    // Runs after the own field is set, so the parent injector sees a target whose QueryApi is
    // already filled.
    context.injectorFor(CachedResource.class).inject(target);
  }
}
