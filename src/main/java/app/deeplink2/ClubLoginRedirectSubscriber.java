/*
 * Receives the club header map fetched by ClubLoginRedirect and opens the club page through
 * DeepLinkRouter.navigateWithParams, taking the URL, title key and callbacks from that redirect
 * and appending each header to the URL as a query pair.
 */
package app.deeplink2;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.events2.ValidatedPairEventHandler;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/**
 * Opens the club page with the received headers appended as query parameters.
 */
class ClubLoginRedirectSubscriber extends ValidatedPairEventHandler {
    final ClubLoginRedirect redirect;

    ClubLoginRedirectSubscriber(ClubLoginRedirect redirect, SubscriptionGroup queue, DeepLinkRouter deepLinkRouter) {
        super(queue, deepLinkRouter);
        this.redirect = redirect;
    }

    @Override
    protected void handleValidated(Object queryParameters, Object deepLinkRouter) {
        process((Map) queryParameters, (DeepLinkRouter) deepLinkRouter);
    }

    protected void process(@NotNull Map queryParameters, @NotNull DeepLinkRouter deepLinkRouter) {
        DeepLinkRouter.navigateWithParamsStatic(deepLinkRouter, redirect.url, redirect.title, queryParameters, redirect.callbacks);
    }
}
