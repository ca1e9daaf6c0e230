/*
 * Injects a MyTicketsActivity by passing it to the injector registered for
 * TMAuthenticatedFlowActivity. That injector in turn fills the flow-activity and base-activity
 * fields. inject casts its argument, so other types throw ClassCastException.
 */
package app.tickets2;

import injection.InjectionContext;
import injection.Injector;

import com.dordetro.app.ticketmaster.MyTicketsActivity;
import com.dordetro.app.ticketmaster.TMAuthenticatedFlowActivity;

public final class MyTicketsNavigator extends Injector {

    public MyTicketsNavigator(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object obj) {
        navigate((MyTicketsActivity) obj);
    }

    public void navigate(MyTicketsActivity myTicketsActivity) {
        this.context.injectorFor(TMAuthenticatedFlowActivity.class).inject(myTicketsActivity);
    }
}
