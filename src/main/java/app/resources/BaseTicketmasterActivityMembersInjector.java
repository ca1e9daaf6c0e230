package app.resources;

import com.dordetro.app.BaseTicketmasterActivity;
import gn.a_2;
import gn.e_2;
import app.analytics.TicketmasterSession;

public final class BaseTicketmasterActivityMembersInjector extends a_2 {

    public BaseTicketmasterActivityMembersInjector(e_2 context) {
        super(context);
    }

    @Override
    public void a(Object member) {
        injectFields((BaseTicketmasterActivity) member);
    }

    public void injectFields(BaseTicketmasterActivity member) {

        // Last link of the chain started by the deeplink and base activity injectors. It calls no
        // further injector.
        member.ticketmasterService = (TicketmasterSession) b.j(kn.a_2.a(TicketmasterSession.class), jn.d_2.b());
    }
}
