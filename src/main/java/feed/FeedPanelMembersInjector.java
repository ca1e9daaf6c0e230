package feed;

import com.dordetro.app.main.MoreTabViewController;
import com.dordetro.app.service.AndroidTicketmasterService;

import injection.InjectionContext;
import injection.Injector;
import keys.TypeKey;
import scopes.Scopes;
import app.audio.AudioFocusManager;

public final class FeedPanelMembersInjector extends Injector {

    public FeedPanelMembersInjector(InjectionContext context) {
        super(context);
    }

    @Override
    public void inject(Object instance) {
        // Anything other than a MoreTabViewController throws ClassCastException.
        injectMembers((MoreTabViewController) instance);
    }

    /**
     * Sets the video state cache and the ticketing service that MainTabViewController declares,
     * both from the default scope.
     */
    public void injectMembers(MoreTabViewController controller) {
        controller.videoStateCache = context.get(TypeKey.of(AudioFocusManager.class), Scopes.defaultScope());
        controller.androidTicketmasterService = context.get(TypeKey.of(AndroidTicketmasterService.class), Scopes.defaultScope());
    }
}
