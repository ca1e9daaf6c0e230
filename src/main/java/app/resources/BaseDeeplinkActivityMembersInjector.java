/*
 * Injects a BaseDeeplinkActivity by passing it unchanged to the injector registered for
 * BaseActivity. It sets no fields of its own, so it gets exactly the BaseActivity and
 * BaseTicketmasterActivity fields.
 */
package app.resources;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.BaseDeeplinkActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

public final class BaseDeeplinkActivityMembersInjector extends Injector<Object> {

    public BaseDeeplinkActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((BaseDeeplinkActivity) member);
    }

    /**
     * The object must also be a BaseActivity, because the delegate casts it to that type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(BaseDeeplinkActivity member) {

        ((Injector) context.getInjector(BaseActivity.class)).inject(member);
    }
}
