package feed;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.main.MainActivity;

import app.config2.AppConfig;
import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

public final class MainActivityMembersInjector extends Injector {

    public MainActivityMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object instance) {
        // Anything other than a MainActivity throws ClassCastException.
        injectMembers((MainActivity) instance);
    }

    /**
     * Sets the app configuration from the default scope, then runs the BaseActivity injector for
     * the inherited members.
     */
    public void injectMembers(MainActivity activity) {
        activity.analyticsTracker = context.get(TypeKey.of(AppConfig.class), Scopes.defaultScope());
        context.membersInjector(BaseActivity.class).inject(activity);
    }
}
