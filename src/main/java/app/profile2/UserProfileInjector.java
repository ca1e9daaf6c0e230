/*
 * Sets a UserProfileProvider's two transient collaborators from the root scope; both must be in
 * place before the provider connects, since observeLoginState reads authenticationService and
 * fetchProfile reads providerFactory.
 */
package app.profile2;

import app.remote.RemoteService;
import app.repository.ResourceFactory;
import injection.InjectionContext;
import injection.Injector;
import scopes.Scopes;
import keys.TypeKey;

public final class UserProfileInjector extends Injector {
    public UserProfileInjector(InjectionContext ctx) {
        super(ctx);
    }

    @Override
    public void inject(Object obj) {
        injectMembers((UserProfileProvider) obj);
    }

    public void injectMembers(UserProfileProvider provider) {
        provider.authenticationService = this.context.getInstance(TypeKey.of(RemoteService.class), Scopes.root());
        provider.providerFactory = this.context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.root());
    }
}
