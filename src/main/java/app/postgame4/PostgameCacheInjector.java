/*
 * Fills a PostgameCache's package-private dependencies with singleton-scoped instances from the
 * injection context. It then runs the context's CachedResource injector on the same target, so one
 * inject call covers both levels of the class.
 */
package app.postgame4;

import app.auth2.PostGameRepository;
import app.repository.CachedResource;
import injection.Injector;
import injection.InjectionContext;
import keys.TypeKey;
import localization.LocalizedStringSource;
import scopes.Scopes;

public final class PostgameCacheInjector extends Injector {
    public PostgameCacheInjector(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object target) {
        // Casting bridge. Any other target type throws ClassCastException.
        inject((PostgameCache) target);
    }

    /**
     * Both dependencies come from singleton scope. Each call also runs the CachedResource injector
     * on the target.
     */
    public void inject(PostgameCache target) {
        target.challengesApi = context.get(TypeKey.of(PostGameRepository.class), Scopes.singleton());
        target.localizedStringSource = context.get(TypeKey.of(LocalizedStringSource.class), Scopes.singleton());
        context.injectorFor(CachedResource.class).inject(target);
    }
}
