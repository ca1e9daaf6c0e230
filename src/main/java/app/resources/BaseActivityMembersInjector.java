package app.resources;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.BaseTicketmasterActivity;
import com.dralanor.scratch.core.connectivity.ConnectivityServiceImpl;
import gn.a_2;
import gn.e_2;
import app.operation.c0_2;
import qp.b_2;
import app.rating.AppRatingListener;
import app.tracking3.AnalyticsTracker;

/**
 * Fills the shared fields of every BaseActivity and then hands the same member on to the
 * Ticketmaster injector.
 */
public final class BaseActivityMembersInjector extends a_2 {

    public BaseActivityMembersInjector(e_2 context) {
        super(context);
    }

    /**
     * A member that is not a BaseActivity fails the cast with ClassCastException.
     */
    @Override
    public void a(Object member) {
        injectFields((BaseActivity) member);
    }

    public void injectFields(BaseActivity member) {

        // Each field is resolved by its declared type, and the cast expects the bound object to
        // have that type.
        member.viewModelFactory = (b_2) b.j(kn.a_2.a(b_2.class), jn.d_2.b());

        member.uiThreadDispatchQueue = (c0_2) b.j(kn.a_2.a(c0_2.class), jn.d_2.b());
        member.connectivityService = (ConnectivityServiceImpl) b.j(kn.a_2.a(ConnectivityServiceImpl.class), jn.d_2.b());
        member.analytics = (AnalyticsTracker) b.j(kn.a_2.a(AnalyticsTracker.class), jn.d_2.b());
        member.appRatingService = (AppRatingListener) b.j(kn.a_2.a(AppRatingListener.class), jn.d_2.b());
        // Runs the injector registered for BaseTicketmasterActivity on this same member. That
        // injector casts it to BaseTicketmasterActivity and sets ticketmasterService.
        b.k(BaseTicketmasterActivity.class).a(member);
    }
}
