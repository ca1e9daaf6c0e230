/*
 * Fills in the QueryApi that NewsCache needs, taking it from the context's default scope, and then
 * runs the CachedResource injector on the same target.
 */
package app.cache.news;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

public final class NewsCacheInjector extends Injector {
  public NewsCacheInjector(InjectionContext context) {
    super(context);
  }

  @Override
  public void inject(Object target) {
    // Any target that is not a NewsCache throws ClassCastException here.
    inject((NewsCache) target);
  }

  public void inject(NewsCache target) {
    target.compiledQueryApi = context.getInstance(TypeKey.of(QueryApi.class), Scopes.defaultScope());
    // Runs after the own field is set, so the parent injector sees a target whose QueryApi is
    // already filled.
    context.injectorFor(CachedResource.class).inject(target);
  }
}
