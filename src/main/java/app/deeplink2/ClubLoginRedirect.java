/*
 * Handles the club sign-in state emitted for a club page link. When signed in, it fetches the club
 * headers once and hands them to ClubLoginRedirectSubscriber, which opens the page; otherwise it
 * shows a login dialog built from dialogContent. DeepLinkRouter.routeClubPage creates it with the
 * target URL, title key, callbacks and dialog text. The subscriber later reads url, title and
 * callbacks back from this object, so these fields must stay package-visible.
 */
package app.deeplink2;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.constants.LocalizedStringKey;
import app.events2.ValidatedPairEventHandler;
import app.model.DialogFactory;
import app.sso.BaseAuthenticationState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opens a club page with the club headers once logged in, or shows the login dialog otherwise.
 */
class ClubLoginRedirect extends ValidatedPairEventHandler {
    @NotNull
    final DeepLinkRouter router;
    @NotNull
    final SubscriptionGroup queue;
    @NotNull
    final String url;
    @Nullable
    final LocalizedStringKey title;
    @NotNull
    final ArticleCallbacks callbacks;
    @Nullable
    final LocalizedStringKey dialogContent;

    ClubLoginRedirect(DeepLinkRouter router, SubscriptionGroup queue, String url, LocalizedStringKey title, ArticleCallbacks callbacks, LocalizedStringKey dialogContent) {
        super(queue, router);
        this.router = router;
        this.queue = queue;
        this.url = url;
        this.title = title;
        this.callbacks = callbacks;
        this.dialogContent = dialogContent;
    }

    @Override
    protected void handleValidated(Object loginSubscription, Object deepLinkRouter) {
        process((BaseAuthenticationState) loginSubscription, (DeepLinkRouter) deepLinkRouter);
    }

    protected void process(@NotNull final BaseAuthenticationState loginSubscription, @NotNull DeepLinkRouter deepLinkRouter) {
        if (loginSubscription.isLoggedIn()) {
            // The header fetch takes only its first emission, is observed on the router's
            // scheduler and reuses this handler's queue, so one header map opens the page once.
            DeepLinkRouter.getClubService(router).getHeaders().first().observeOn(DeepLinkRouter.getScheduler(router)).subscribe(new ClubLoginRedirectSubscriber(this, queue, deepLinkRouter));
        } else {
            callbacks.presentRoute(DialogFactory.create(dialogContent));
        }
    }

}
