/*
 * Injector for the event activity that adds nothing of its own: handle passes the activity to the
 * injector the shared context holds for BaseDeeplinkActivity.
 */
package deeplink;

import com.dordetro.app.BaseDeeplinkActivity;
import com.dordetro.app.event.EventActivity;

import injection.InjectionContext;
import injection.Injector;

public final class EventDeeplinkHandler extends Injector<EventActivity> {

    public EventDeeplinkHandler(InjectionContext context) {
        super(context);
    }

    @Override
    public void handle(EventActivity activity) {
        launchBaseDeeplink(activity);
    }

    public void launchBaseDeeplink(EventActivity activity) {
        context.getInjector(BaseDeeplinkActivity.class).inject(activity);
    }
}
