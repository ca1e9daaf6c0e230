package app.resources;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.BaseDeeplinkActivity;
import gn.a_2;
import gn.e_2;

public final class BaseDeeplinkActivityMembersInjector extends a_2 {

    public BaseDeeplinkActivityMembersInjector(e_2 context) {
        super(context);
    }

    @Override
    public void a(Object member) {
        injectFields((BaseDeeplinkActivity) member);
    }

    public void injectFields(BaseDeeplinkActivity member) {

        // Has no fields of its own. It only runs the BaseActivity injector, which in turn runs the
        // BaseTicketmasterActivity one.
        b.k(BaseActivity.class).a(member);
    }
}
