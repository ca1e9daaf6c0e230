/*
 * Sets the two injected fields of a TicketTabViewController, each looked up by its type in the
 * default scope of the injection context. inject is the untyped entry point and casts before
 * handing over to injectFields.
 */
package tickets;

import com.dordetro.app.service.AndroidTicketmasterService;
import com.dordetro.app.tickets.TicketTabViewController;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scheduling.AppSchedulers;
import scopes.Scopes;

/**
 * Fills the injected fields of TicketTabViewController from the scope it is registered in
 * (AppModule).
 */
public final class TicketsTabViewMembersInjector extends Injector<Object> {

    public TicketsTabViewMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        // Anything other than a TicketTabViewController fails here with ClassCastException.
        injectFields((TicketTabViewController) member);
    }

    public void injectFields(TicketTabViewController member) {
        member.scheduler = context.getInstance(TypeKey.of(AppSchedulers.class), Scopes.defaultScope());
        member.androidTicketmasterService = context.getInstance(TypeKey.of(AndroidTicketmasterService.class), Scopes.defaultScope());
    }
}
