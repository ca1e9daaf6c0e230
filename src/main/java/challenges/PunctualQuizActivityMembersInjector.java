package challenges;

import com.dordetro.app.challenges.PunctualQuizActivity;
import com.dordetro.app.BaseActivity;

import injection.InjectionContext;
import injection.Injector;

/**
 * Members injector of PunctualQuizActivity: it declares no injected fields of its own, so it runs the
 * BaseActivity injector for the inherited ones.
 */
public final class PunctualQuizActivityMembersInjector extends Injector {
    public PunctualQuizActivityMembersInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object instance) {
        // Any instance other than a PunctualQuizActivity throws ClassCastException.
        injectMembers((PunctualQuizActivity) instance);
    }

    public void injectMembers(final PunctualQuizActivity activity) {
        context.getInjector(BaseActivity.class).inject(activity);
    }
}
