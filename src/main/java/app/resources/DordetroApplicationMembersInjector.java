package app.resources;

import com.dordetro.app.DordetroApplication;
import app.config2.AppConfig;
import gn.a_2;
import gn.e_2;
import app.state.AbstractStateController;

public final class DordetroApplicationMembersInjector extends a_2 {

    public DordetroApplicationMembersInjector(e_2 context) {
        super(context);
    }

    @Override
    public void a(Object member) {
        injectFields((DordetroApplication) member);
    }

    public void injectFields(DordetroApplication member) {

        // Fields are resolved from the same scope. Unlike the activity injectors, this one runs no
        // base-class injector afterwards.
        member.sessionTracker = (AbstractStateController) b.j(kn.a_2.a(AbstractStateController.class), jn.d_2.b());
        member.config = (AppConfig) b.j(kn.a_2.a(AppConfig.class), jn.d_2.b());
    }
}
