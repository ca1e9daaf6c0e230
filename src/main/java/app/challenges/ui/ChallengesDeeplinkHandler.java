/*
 * Injects a ChallengesActivity using the injector the context returns for BaseDeeplinkActivity;
 * handle casts its argument first, so any other type throws ClassCastException.
 */
package app.challenges.ui;

import com.dordetro.app.BaseDeeplinkActivity;
import com.dordetro.app.challenges.ChallengesActivity;

import injection.Injector;
import injection.InjectionContext;

public final class ChallengesDeeplinkHandler extends Injector {
    public ChallengesDeeplinkHandler(InjectionContext context) {
        super(context);
    }

    @Override
    public void handle(Object target) {
        open((ChallengesActivity) target);
    }

    public void open(ChallengesActivity source) {
        ((Injector) context.getInjector(BaseDeeplinkActivity.class)).inject(source);
    }

}
