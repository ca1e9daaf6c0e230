/*
 * Fills a DordetroApplication's sessionTracker with the AbstractStateController binding and its
 * config with the AppConfig binding, both taken from the default scope. It does not delegate to
 * any other injector.
 */
package app.resources;

import com.dordetro.app.DordetroApplication;
import app.config2.AppConfig;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;
import app.state.AbstractStateController;

public final class DordetroApplicationMembersInjector extends Injector<Object> {

    public DordetroApplicationMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        // The cast is unchecked, so this injector must be registered only for DordetroApplication,
        // as AppModule does.
        injectFields((DordetroApplication) member);
    }

    public void injectFields(DordetroApplication member) {

        member.sessionTracker = context.getInstance(TypeKey.of(AbstractStateController.class), Scopes.defaultScope());
        member.config = context.getInstance(TypeKey.of(AppConfig.class), Scopes.defaultScope());
    }
}
