package tickets;

import com.dordetro.app.BaseDeeplinkActivity;
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of PurchaseTicketsTabEventsActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class PurchaseTicketsTabEventsActivityMembersInjector extends Injector<Object> {

    public PurchaseTicketsTabEventsActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((PurchaseTicketsTabEventsActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(PurchaseTicketsTabEventsActivity member) {
        // Then the fields that BaseDeeplinkActivity declares.
        ((Injector) context.getInjector(BaseDeeplinkActivity.class)).inject(member);
    }
}
