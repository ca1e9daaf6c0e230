/*
 * Declares callbacks for authentication lifecycle events: login start, success and failure,
 * logout, token refresh, session expiry, account linking and unlinking, and backend switches.
 * Backend events carry a TicketProvider, while errors and account events carry analytics event
 * objects.
 */
package app.auth3;

import app.analytics2.TicketmasterEvent;
import app.analytics2.TicketmasterPurchaseEvent;
import ticketing2.TicketProvider;

/**
 * An AuthenticationListener is a listener on an AuthenticationRepository.
 */
public interface AuthenticationListener {
    void onLoginStarted(TicketProvider backendName);

    void onLoginSucceeded(TicketProvider backendName);

    void onLoginFailed(TicketProvider backendName, String message);

    void onError(TicketmasterPurchaseEvent error);

    void onLogoutStarted(TicketProvider backendName);

    void onRefreshFailed(TicketmasterEvent error);

    void onRefreshStarted(TicketProvider backendName);

    void onSessionExpired(TicketmasterEvent e);

    void onAccountLinked(TicketmasterEvent e);

    void onAccountUnlinked(TicketmasterEvent e);

    void onBackendChanged(TicketProvider backendName);
}
