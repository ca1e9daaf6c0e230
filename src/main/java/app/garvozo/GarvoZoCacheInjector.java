/*
 * Fills the three transient dependencies of GarvoZoCache from the injection context in the default
 * scope. It then runs the CachedResource injector on the same object, so the base-class members
 * are set as well.
 */
package app.garvozo;

import app.auth2.GraphqlService;
import app.repository.CachedResource;
import app.state.AbstractStateController;
import injection.InjectionContext;
import injection.Injector;
import scopes.Scopes;
import keys.TypeKey;
import com.dralanor.scratch.core.applicationstate.ApplicationState;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;

public final class GarvoZoCacheInjector extends Injector {
    public GarvoZoCacheInjector(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not a GarvoZoCache.
        inject((GarvoZoCache) o);
    }

    public void inject(GarvoZoCache garvoZoCache) {
        garvoZoCache.mixpanelTracker = (AbstractStateController) context.getInstance(TypeKey.of(AbstractStateController.class), Scopes.defaultScope());
        garvoZoCache.graphServiceHolder = (GraphqlService) context.getInstance(TypeKey.of(GraphqlService.class), Scopes.defaultScope());
        garvoZoCache.applicationState = (ApplicationStateProvider) context.getInstance(TypeKey.of(ApplicationStateProvider.class), Scopes.defaultScope());
        // The subclass fields are set first; the base-class injection follows on the same
        // instance.
        context.getInjector(CachedResource.class).inject(garvoZoCache);

    }
}
