/*
 * Injects a PurchaseActivity by passing it to the injector registered for
 * TMAuthenticatedFlowActivity, which fills the flow-activity and base-activity fields. inject
 * casts its argument, so other types throw ClassCastException.
 */
package app.tickets2;

import injection.InjectionContext;
import injection.Injector;

import com.dordetro.app.ticketmaster.PurchaseActivity;
import com.dordetro.app.ticketmaster.TMAuthenticatedFlowActivity;

public final class PurchaseNavigator extends Injector {

    public PurchaseNavigator(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object obj) {
        navigate((PurchaseActivity) obj);
    }

    public void navigate(PurchaseActivity purchaseActivity) {
        this.context.injectorFor(TMAuthenticatedFlowActivity.class).inject(purchaseActivity);
    }
}
