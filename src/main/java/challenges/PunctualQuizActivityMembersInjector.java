package challenges;

import app.deeplink2.NotificationViewModel;
import com.dordetro.app.challenges.PunctualQuizActivity;
import com.dordetro.app.BaseActivity;

import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

/**
 * Members injector of PunctualQuizActivity: it sets the activity's uiQueue, then runs the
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
        activity.uiQueue = context.getInstance(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope());
        context.getInjector(BaseActivity.class).inject(activity);
    }
}
