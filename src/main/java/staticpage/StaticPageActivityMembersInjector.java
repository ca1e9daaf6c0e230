package staticpage;

import com.dordetro.app.staticpage.StaticPageActivity;
import com.dordetro.app.BaseDeeplinkActivity;

import injection.InjectionContext;
import injection.Injector;

/**
 * Members injector of StaticPageActivity: it declares no injected fields of its own, so it runs the
 * BaseDeeplinkActivity injector for the inherited ones.
 */
public final class StaticPageActivityMembersInjector extends Injector {
    public StaticPageActivityMembersInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object instance) {
        // Any instance other than a StaticPageActivity throws ClassCastException.
        injectMembers((StaticPageActivity) instance);
    }

    public void injectMembers(final StaticPageActivity activity) {
        context.getInjector(BaseDeeplinkActivity.class).inject(activity);
    }
}
