package connections;

import app.deeplink2.NotificationViewModel;
import com.dordetro.app.BaseActivity;
import com.dordetro.app.connections.Club1909LoginActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of Club1909LoginActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class Club1909LoginActivityMembersInjector extends Injector<Object> {

    public Club1909LoginActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((Club1909LoginActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(Club1909LoginActivity member) {
        member.uiQueue = context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope());
        // Then the fields that BaseActivity declares.
        ((Injector) context.getInjector(BaseActivity.class)).inject(member);
    }
}
