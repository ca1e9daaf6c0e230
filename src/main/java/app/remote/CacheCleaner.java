/*
 * Watches the login-state streams of both backends. When one of them changes to NOT_LOGGED_IN, it
 * clears the ModelCache if a cache file exists for that backend. The first value from each stream
 * is skipped, so only changes after construction count, and repeated equal states are dropped.
 */
package app.remote;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import storage.local.LocalStorage;
import app.config2.AppConfig;
import localization.LocalizedStringSource;
import logging.Logger;
import ticketing2.TicketProvider;
import app.repository.AuthenticatedCachedResource;
import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;
import app.store.CacheKeyFactory;
import app.store.ModelCache;
import storage.path.FilePath;

public class CacheCleaner {
    private final LocalStorage cacheStore;
    private final CacheKeyFactory fileResolver;
    private static final String LOG_TAG = "x";
    private final ModelCache sessionController;
    private final AppConfig storage;
    private final LocalizedStringSource userProvider;

    /**
     * remoteService is used only to subscribe here and is not stored, so construction alone starts
     * the cleaner.
     */
    CacheCleaner(RemoteService remoteService, LocalStorage cacheStore, ModelCache sessionController, AppConfig storage, CacheKeyFactory fileResolver, LocalizedStringSource userProvider) {
        this.cacheStore = cacheStore;
        this.sessionController = sessionController;
        this.storage = storage;
        this.fileResolver = fileResolver;
        this.userProvider = userProvider;
        remoteService.fetch(TicketProvider.CLUB_1909_AX2).skip(1).distinctUntilChanged().subscribe((c, state) -> onClubLogout(c, (BaseAuthenticationState) state));
        remoteService.fetch(TicketProvider.TICKETMASTER_ARCHTICS).skip(1).distinctUntilChanged().subscribe((c, state) -> onTicketmasterLogout(c, (BaseAuthenticationState) state));
    }

    /**
     * Pending and logged-in states return early. The existence check uses the backend-specific
     * cache path, while clear() is called on the ModelCache without passing the backend or key.
     */
    private void wipeOnLogout(BaseAuthenticationState state, TicketProvider backend) {
        if (state.getLoggedState() != LoggedState.NOT_LOGGED_IN) {
            return;
        }
        Logger.info(LOG_TAG, "Logout detected, wiping cache for backend " + backend);
        String cachePath = AuthenticatedCachedResource.buildCachePath(this.storage, this.userProvider, backend);
        FilePath key = this.fileResolver.createKey(cachePath);
        // When no file exists at that path, nothing is cleared.
        if (this.cacheStore.exists(key)) {
            this.sessionController.clear();
        }
    }

    private void onClubLogout(SCRATCHObservable.CancellableToken c, BaseAuthenticationState club) {
        wipeOnLogout(club, TicketProvider.CLUB_1909_AX2);
    }

    private void onTicketmasterLogout(SCRATCHObservable.CancellableToken c, BaseAuthenticationState ticketmaster) {
        wipeOnLogout(ticketmaster, TicketProvider.TICKETMASTER_ARCHTICS);
    }
}
