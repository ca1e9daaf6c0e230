/*
 * Passes a navigation request for a NewsArticleActivity to the injector registered for
 * BaseActivity, which then injects into that article activity.
 */
package app.news;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.news.NewsArticleActivity;

import injection.InjectionContext;
import injection.Injector;

public final class NewsArticleNavigator extends Injector {
    public NewsArticleNavigator(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void navigate(Object obj) {
        // The cast throws ClassCastException when the object passed in is not a
        // NewsArticleActivity.
        openNewsArticleActivity((NewsArticleActivity)obj);
    }

    public void openNewsArticleActivity(NewsArticleActivity newsArticleActivity) {
        ((Injector) context.getInjector(BaseActivity.class)).inject(newsArticleActivity);
    }
}
