/*
 * Sets the ticketmasterService field of a BaseTicketmasterActivity from the TicketmasterSession
 * binding in the default scope. It runs both when registered directly and when the BaseActivity
 * injector delegates to it.
 */
package app.resources;

import com.dordetro.app.BaseTicketmasterActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;
import app.analytics.TicketmasterSession;

public final class BaseTicketmasterActivityMembersInjector extends Injector<Object> {

    public BaseTicketmasterActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((BaseTicketmasterActivity) member);
    }

    public void injectFields(BaseTicketmasterActivity member) {

        // No cast is needed here, unlike the queue and connectivity fields that BaseActivity's
        // injector casts to concrete classes.
        member.ticketmasterService = context.getInstance(TypeKey.of(TicketmasterSession.class), Scopes.defaultScope());
    }
}
