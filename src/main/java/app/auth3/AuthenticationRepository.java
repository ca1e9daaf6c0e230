package app.auth3;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.sso.BaseAuthenticationState;
import ticketing2.TicketProvider;

public interface AuthenticationRepository {

    /**
     * Emits the wider AuthenticationSnapshot type, whereas observeState emits the
     * AuthenticationState subclass.
     */
    public SCRATCHObservable<BaseAuthenticationState> loginObservable(final TicketProvider fromBackendName);

    public String getAuthenticationToken();

    void setBackendName(TicketProvider backendName);

    SCRATCHObservable<AuthenticationState> observeState();

    void addListener(AuthenticationListener authenticationListener);

    void logout();

    String getUserId();

    String getEmail();

    String getFirstName();

}
