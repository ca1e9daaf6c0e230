/*
 * Fills in a GroupchProfileCache's dependencies: it sets telleLioApi from the injection context in
 * default scope, then runs the CachedResource members injector so the superclass fields are filled
 * as well.
 */
package ticketing;

import app.auth2.EventsService;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;
import app.repository.CachedResource;

public final class GroupchProfileCacheInjector extends Injector {
    public GroupchProfileCacheInjector(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object object) {
        // Any object other than a GroupchProfileCache fails this cast with ClassCastException.
        injectProfileCache((GroupchProfileCache) object);
    }

    public void injectProfileCache(GroupchProfileCache object) {
        object.telleLioApi = (EventsService) context.getInstance(TypeKey.of(EventsService.class), Scopes.defaultScope());
        // then inject the fields declared by the superclass
        context.getMembersInjector(CachedResource.class).inject(object);
    }
}
