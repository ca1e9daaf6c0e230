package settings;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.settings.SettingsActivity;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Fills the injected fields of SettingsActivity from the scope it is registered in
 * (AppModule), then runs the injector of its base class.
 */
public final class SettingsActivityMembersInjector extends Injector<Object> {

    public SettingsActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object member) {
        injectFields((SettingsActivity) member);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void injectFields(SettingsActivity member) {
        // Then the fields that BaseActivity declares.
        ((Injector) context.getInjector(BaseActivity.class)).inject(member);
    }
}
