/*
 * Supplies request headers asynchronously. It copies baseHeaders(), adds Accept-Language from the
 * locale source, then waits for the first authentication state of CLUB_1909_AX2. On the serial
 * task queue it adds an Authorization header when a token exists and hands the map to the
 * callback. canRetry answers false for every input.
 */
package app.auth2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.HashMap;
import java.util.Map;

import app.debug.DebugSessionManager;
import app.http.HeaderInterceptor;
import localization.LocalizedStringSource;
import app.operation.SerialTaskQueue;
import app.remote.RemoteService;
import app.sso.BaseAuthenticationState;
import ticketing2.TicketProvider;
import util.StringUtils;

public class AuthHeaderInterceptor implements HeaderInterceptor {
    private final LocalizedStringSource localeProvider;
    private final RemoteService userStore;
    private final SerialTaskQueue scheduler;
    private final DebugSessionManager clientConfig;

    public AuthHeaderInterceptor(LocalizedStringSource localeProvider, RemoteService remoteService, SerialTaskQueue serialTaskQueue, DebugSessionManager clientConfig) {
        this.localeProvider = localeProvider;
        this.userStore = remoteService;
        this.scheduler = serialTaskQueue;
        this.clientConfig = clientConfig;
    }

    @Override
    public boolean canRetry(String url, int statusCode, String response, Map headers) {
        return false;
    }

    @Override
    public void prepareHeaders(String url, Map headers, HeaderInterceptor.HeaderCallback callback) {
        // A fresh HashMap is filled here and later in addAuthHeader, so the map a subclass's
        // baseHeaders() returns is never modified.
        Map headersCopy = new HashMap(baseHeaders());
        headersCopy.put("Accept-Language", this.localeProvider.getLanguage());

        // prepareHeaders returns before headers exist. The callback fires only once the first
        // state arrives, and observeOn makes that happen on the SerialTaskQueue.
        userStore.fetch(TicketProvider.CLUB_1909_AX2)
                .first()
                .observeOn(scheduler).subscribe((token, state) -> addAuthHeader(headersCopy, callback, token, (BaseAuthenticationState) state));
    }

    /**
     * Returns a new empty map on each call; a subclass can override it to start every request with
     * fixed headers.
     */
    public Map baseHeaders() {
        return new HashMap();
    }

    private static void addAuthHeader(Map headers,
                                      HeaderInterceptor.HeaderCallback callback,
                                      SCRATCHObservable.CancellableToken token,
                                      BaseAuthenticationState state) {
        // When the token is empty the callback still runs, just without Authorization. A token abc
        // gives the value Bearer abc.
        if (StringUtils.isNotEmpty(state.getAuthenticationToken())) {
            headers.put("Authorization", "Bearer " + state.getAuthenticationToken());
        }
        callback.onHeaders(headers);
    }
}
