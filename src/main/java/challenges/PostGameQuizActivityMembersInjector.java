package challenges;

import com.dordetro.app.challenges.PostGameQuizActivity;
import com.dordetro.app.BaseActivity;

import injection.InjectionContext;
import injection.Injector;

/**
 * Members injector of PostGameQuizActivity: it declares no injected fields of its own, so it runs the
 * BaseActivity injector for the inherited ones.
 */
public final class PostGameQuizActivityMembersInjector extends Injector {
    public PostGameQuizActivityMembersInjector(final InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(final Object instance) {
        // Any instance other than a PostGameQuizActivity throws ClassCastException.
        injectMembers((PostGameQuizActivity) instance);
    }

    public void injectMembers(final PostGameQuizActivity activity) {
        context.getInjector(BaseActivity.class).inject(activity);
    }
}
