package htmlpage;

import com.dordetro.app.BaseDeeplinkActivity;
import com.dordetro.app.htmlpage.HTMLPageActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of HTMLPageActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class HTMLPageActivityMembersInjector extends Injector<Object> {

    public HTMLPageActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((HTMLPageActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(HTMLPageActivity member) {
        // Then the fields that BaseDeeplinkActivity declares.
        ((Injector) context.getInjector(BaseDeeplinkActivity.class)).inject(member);
    }
}
