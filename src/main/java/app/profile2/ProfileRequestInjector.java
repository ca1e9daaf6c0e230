/*
 * Fills a BackendUserProfileRequest's GraphQL service from the root scope, then hands the same
 * object to the CachedResource injector for its inherited fields. inject casts its argument, so
 * any other type fails with ClassCastException.
 */
package app.profile2;

import app.auth2.GraphqlService;
import app.repository.CachedResource;
import injection.InjectionContext;
import injection.Injector;
import scopes.Scopes;
import keys.TypeKey;

public final class ProfileRequestInjector extends Injector {
    public ProfileRequestInjector(InjectionContext ctx) {
        super(ctx);
    }

    @Override
    public void inject(Object obj) {
        injectMembers((BackendUserProfileRequest) obj);
    }

    public void injectMembers(BackendUserProfileRequest req) {
        req.graphServiceHolder = this.context.getInstance(TypeKey.of(GraphqlService.class), Scopes.root());
        // Inject the members declared by the cached-resource base class
        this.context.getInjector(CachedResource.class).inject(req);
    }
}
