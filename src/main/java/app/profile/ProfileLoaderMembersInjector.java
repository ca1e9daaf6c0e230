/*
 * Fills ProfileLoader's three package-private service fields from the injection context in the
 * default scope; inject casts its argument, so it only accepts ProfileLoader instances.
 */
package app.profile;

import app.auth2.EventsService;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import scopes.Scopes;

public final class ProfileLoaderMembersInjector extends Injector {
  public ProfileLoaderMembersInjector(InjectionContext injectionContext) {
    super(injectionContext);
  }

  @Override
  public void inject(Object object) {
    injectFields((ProfileLoader) object);
  }

  public void injectFields(ProfileLoader profileLoader) {
    profileLoader.profileService = this.context.getInstance(TypeKey.of(EventsService.class), Scopes.defaultScope());
    profileLoader.authService = this.context.getInstance(TypeKey.of(ResourceFactory.class), Scopes.defaultScope());
    profileLoader.sessionStore = this.context.getInstance(TypeKey.of(RemoteService.class), Scopes.defaultScope());
  }
}
