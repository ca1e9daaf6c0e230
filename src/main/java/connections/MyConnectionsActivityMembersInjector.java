package connections;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.connections.MyConnectionsActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of MyConnectionsActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class MyConnectionsActivityMembersInjector extends Injector<Object> {

    public MyConnectionsActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((MyConnectionsActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(MyConnectionsActivity member) {
        // Then the fields that BaseActivity declares.
        ((Injector) context.getInjector(BaseActivity.class)).inject(member);
    }
}
