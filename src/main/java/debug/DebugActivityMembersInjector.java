/*
 * Sets three fields of DebugActivity, each resolved by its type from the default scope, and calls
 * no other injector afterwards.
 */
package debug;

import app.config2.AppConfig;
import app.debug.DebugSessionManager;
import app.preferences.PreferenceStore;
import com.dordetro.app.debug.DebugActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of DebugActivity from the scope it is registered in
 * (AppModule).
 */
public final class DebugActivityMembersInjector extends Injector<Object> {

    public DebugActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        // The member must be a DebugActivity; any other object makes this cast throw
        // ClassCastException.
        injectFields((DebugActivity) member);
    }

    public void injectFields(DebugActivity member) {
        member.debugService = context.getInstance(TypeKey.of(DebugSessionManager.class), Scopes.defaultScope());
        member.config = context.getInstance(TypeKey.of(AppConfig.class), Scopes.defaultScope());
        member.keyValueStorage = context.getInstance(TypeKey.of(PreferenceStore.class), Scopes.defaultScope());
    }
}
