package feed;

import com.dordetro.app.main.FeedTabViewController;
import com.dordetro.app.service.AndroidTicketmasterService;

import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;
import app.audio.AudioFocusManager;

public final class FeedScreenMembersInjector extends Injector {

    public FeedScreenMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object instance) {
        // Anything other than a FeedTabViewController throws ClassCastException.
        injectMembers((FeedTabViewController) instance);
    }

    /**
     * Sets the video state cache and the ticketing service that MainTabViewController declares,
     * both from the default scope.
     */
    public void injectMembers(FeedTabViewController controller) {
        controller.videoStateCache = (AudioFocusManager) context.get(TypeKey.of(AudioFocusManager.class), Scopes.defaultScope());
        controller.androidTicketmasterService = (AndroidTicketmasterService) context.get(TypeKey.of(AndroidTicketmasterService.class), Scopes.defaultScope());
    }
}
