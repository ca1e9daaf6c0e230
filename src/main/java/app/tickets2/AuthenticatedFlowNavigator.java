/*
 * Fills a TMAuthenticatedFlowActivity's localized string source from the injection context's
 * default scope. It then hands the same activity to the injector registered for
 * BaseTicketmasterActivity, so inherited fields are filled too. inject casts its argument, so any
 * other type throws ClassCastException.
 */
package app.tickets2;

import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;
import localization.LocalizedStringSource;

import com.dordetro.app.BaseTicketmasterActivity;
import com.dordetro.app.ticketmaster.TMAuthenticatedFlowActivity;

public final class AuthenticatedFlowNavigator extends Injector {

    public AuthenticatedFlowNavigator(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object obj) {
        navigate((TMAuthenticatedFlowActivity) obj);
    }

    public void navigate(TMAuthenticatedFlowActivity flowActivity) {
        flowActivity.localizedStringSource = this.context.getInstance(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope());
        this.context.injectorFor(BaseTicketmasterActivity.class).inject(flowActivity);
    }
}
