/*
 * Fills a deep-link router activity's dependencies from the shared injection context. Its action
 * handler is resolved from the default scope first, and then the base activity's injector fills
 * the fields the activity inherits.
 */
package notifications;

import com.dordetro.app.BaseTicketmasterActivity;
import com.dordetro.app.notifications.DeepLinkRouterActivity;

import app.deeplink2.ActionHandler;

import injection.InjectionContext;
import injection.Injector;

import keys.TypeKey;

import scopes.Scopes;

public final class DeepLinkRouterInjector extends Injector {
    public DeepLinkRouterInjector(InjectionContext injectionContext) {
        super(injectionContext);
    }

    @Override
    public void inject(Object obj) {
        // The cast throws ClassCastException for any object that is not a DeepLinkRouterActivity.
        injectActivity((DeepLinkRouterActivity) obj);
    }

    public void injectActivity(final DeepLinkRouterActivity deepLinkRouterActivity) {
        deepLinkRouterActivity.deepLinkHandler = context.get(TypeKey.of(ActionHandler.class), Scopes.defaultScope());
        context.injectorFor(BaseTicketmasterActivity.class).inject(deepLinkRouterActivity);
    }
}
