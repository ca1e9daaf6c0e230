package feed;

import app.audio.AudioFocusManager;
import app.feed.FeedView;
import com.dordetro.app.service.AndroidTicketmasterService;

import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;

public final class FeedViewMembersInjector extends Injector {

    public FeedViewMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object instance) {
        // Anything other than a FeedView throws ClassCastException.
        injectMembers((FeedView) instance);
    }

    /**
     * Sets the audio focus manager that the feed's video cards share and the ticketing service that
     * MainTabViewController declares, from the default scope.
     */
    public void injectMembers(FeedView feedView) {
        feedView.videoStateCache = context.get(TypeKey.of(AudioFocusManager.class), Scopes.defaultScope());
        feedView.androidTicketmasterService = context.get(TypeKey.of(AndroidTicketmasterService.class), Scopes.defaultScope());
    }
}
