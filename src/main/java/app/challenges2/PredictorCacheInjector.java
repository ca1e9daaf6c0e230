package app.challenges2;

import app.auth2.PostGameRepository;
import app.repository.CachedResource;
import injection.Injector;
import injection.InjectionContext;
import scopes.Scopes;
import keys.TypeKey;
import localization.LocalizedStringSource;

// Extending the Injector class
public final class PredictorCacheInjector extends Injector {

    // Constructor
    public PredictorCacheInjector(InjectionContext context) {
        super(context);
    }

    // Called when injecting the target
    @Override
    public void inject(Object target) {
        // Casting the target to PredictorCache and calling injectDependencies
        injectDependencies((PredictorCache) target);
    }

    // Method to inject dependencies
    public void injectDependencies(PredictorCache predictorCache) {
        // Key for PostGameRepository
        TypeKey<PostGameRepository> postGameRepositoryKey = TypeKey.of(PostGameRepository.class);
        // Getting the instance from the context using the scope from Scopes
        final PostGameRepository postGameRepository = context.getInstance(postGameRepositoryKey, Scopes.defaultScope());
        // Setting the challengesApi in PredictorCache
        predictorCache.challengesApi = postGameRepository;

        // Key for LocalizedStringSource
        TypeKey<LocalizedStringSource> localizedStringSourceKey = TypeKey.of(LocalizedStringSource.class);
        // Getting the instance from the context using the scope from Scopes
        final LocalizedStringSource localizedStringSource = context.getInstance(localizedStringSourceKey, Scopes.defaultScope());
        // Setting the localizedStringSource in PredictorCache
        predictorCache.localizedStringSource = localizedStringSource;

        // Injecting CachedResource into PredictorCache
        context.injectorFor(CachedResource.class).inject(predictorCache);

    }
}
