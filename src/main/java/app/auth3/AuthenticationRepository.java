/*
 * Contract for the authentication source: it selects a backend, exposes per-backend login states
 * and an SDK initialization status as observables, registers listeners, and serves the current
 * token and user profile fields.
 */
package app.auth3;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.sso.BaseAuthenticationState;
import ticketing2.TicketProvider;

public interface AuthenticationRepository {

    /**
     * Emits the login states (BaseAuthenticationState), whereas observeState emits the
     * AuthenticationStatus of the SDK's initialization.
     */
    public SCRATCHObservable<BaseAuthenticationState> loginObservable(final TicketProvider fromBackendName);

    public String getAuthenticationToken();

    void setBackendName(TicketProvider backendName);

    SCRATCHObservable<AuthenticationStatus> observeState();

    void addListener(AuthenticationListener authenticationListener);

    void logout();

    String getUserId();

    String getEmail();

    String getFirstName();

}
