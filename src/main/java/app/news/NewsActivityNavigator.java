/*
 * Passes a navigation request for a NewsActivity to the injector registered for BaseActivity,
 * which then injects into that activity.
 */
package app.news;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.news.NewsActivity;

import injection.InjectionContext;
import injection.Injector;

public final class NewsActivityNavigator extends Injector {
    public NewsActivityNavigator(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void navigate(Object obj) {
        // The cast throws ClassCastException when any object other than a NewsActivity is passed
        // in.
        openNewsActivity((NewsActivity)obj);
    }

    public void openNewsActivity(NewsActivity newsActivity) {
        ((Injector) context.getInjector(BaseActivity.class)).inject(newsActivity);
    }
}
