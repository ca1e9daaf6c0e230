package playerdetails;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.playerdetails.PlayerDetailsListActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of PlayerDetailsListActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class PlayerDetailsListActivityMembersInjector extends Injector<Object> {

    public PlayerDetailsListActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((PlayerDetailsListActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(PlayerDetailsListActivity member) {
        // Then the fields that BaseActivity declares.
        ((Injector) context.getInjector(BaseActivity.class)).inject(member);
    }
}
