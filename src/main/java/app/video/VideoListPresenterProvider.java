/*
 * Creates VideoListPresenter instances from the context inherited from ContextAware. A returned
 * presenter has no paged source and no view yet, so applyParams (or setParams) and attach must be
 * called before it loads data or navigates.
 */
package app.video;

import app.autoplay.AutoplayStateSource;
import localization.LocalizedStringSource;
import app.core.ContextAware;
import app.repository.ResourceFactory;
import app.videos.VideoChannelResolver;
import scopes.Scopes;
import te.ComponentFactory;
import app.auth2.GraphqlService;
import app.deeplink2.NotificationViewModel;
import app.tracking3.AnalyticsTracker;
import keys.TypeKey;

public final class VideoListPresenterProvider
    extends ContextAware
{
    public VideoListPresenterProvider()
    {
    }

    /**
     * Every call returns a new presenter. Each dependency comes from the default scope, in the
     * constructor's parameter order: AutoplayStateSource fills api and ComponentFactory fills
     * sources.
     */
    public VideoListPresenter get()
    {
        return new VideoListPresenter(context.get(TypeKey.of(AnalyticsTracker.class), Scopes.defaultScope()),
                context.get(TypeKey.of(LocalizedStringSource.class), Scopes.defaultScope()),
                context.get(TypeKey.of(ResourceFactory.class), Scopes.defaultScope()),
                context.get(TypeKey.of(AutoplayStateSource.class), Scopes.defaultScope()),
                context.get(TypeKey.of(ComponentFactory.class), Scopes.defaultScope()),
                context.get(TypeKey.of(VideoChannelResolver.class), Scopes.defaultScope()),
                context.get(TypeKey.of(GraphqlService.class), Scopes.defaultScope()),
                context.get(TypeKey.of(NotificationViewModel.class), Scopes.defaultScope()));
    }
}
