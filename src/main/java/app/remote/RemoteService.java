/*
 * Contract for a remote service. It has start and stop calls, fetch and post calls that return
 * observables, builders for request and header data sources, error and state observables, and
 * hooks that register a ticket provider and auth error listeners.
 */
package app.remote;

import ticketing2.TicketProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.UserDataSource;

public interface RemoteService {

    public SCRATCHObservable fetch(TicketProvider require);

    public void clear();

    public void register(TicketProvider ticketProvider);

    public SCRATCHObservable observeErrors();

    public void start();

    public void save(AuthErrorListener listener);

    public UserDataSource getHeaders();

    public SCRATCHObservable post(String path, String body);

    public SCRATCHObservable observeState();

    public UserDataSource buildHeader(String key, String value);

    public void stop();

    public UserDataSource buildRequest(String method, String path, String body);

    public void update(AuthErrorListener listener);
}
