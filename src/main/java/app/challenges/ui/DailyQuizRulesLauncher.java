/*
 * Injects a DailyQuizRulesActivity by handing it to the injector that the shared injection context
 * holds for HTMLPageActivity.
 */
package app.challenges.ui;

import com.dordetro.app.challenges.DailyQuizRulesActivity;
import com.dordetro.app.htmlpage.HTMLPageActivity;

import injection.Injector;
import injection.InjectionContext;

public final class DailyQuizRulesLauncher extends Injector {
    public DailyQuizRulesLauncher(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object target) {
        // A target that is not a DailyQuizRulesActivity fails this cast.
        launchHtmlPage((DailyQuizRulesActivity) target);
    }

    /**
     * The HTMLPageActivity injector is looked up again on every call and is not cached.
     */
    public void launchHtmlPage(final DailyQuizRulesActivity activity) {
        ((Injector) context.getInjector(HTMLPageActivity.class)).inject(activity);
    }
}
