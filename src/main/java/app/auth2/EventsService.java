/*
 * Serves ticket and profile reads through startOrReuse, keyed by call name plus token. saveProfile
 * starts a new PUT on each call, with no cache.
 */
package app.auth2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.operation.Operation;
import tellelio.UserProfileBasic;

public class EventsService extends ObservableCache {

    private final ClientRequests requests;

    EventsService(ClientRequests clientRequests) {
        this.requests = clientRequests;
    }

    public SCRATCHObservable fetchEvents(String archticstoken) {
        // The key has no separator: token "abc" gives "fetchEventsabc", and a null token gives
        // "fetchEventsnull". The request operation is built before startOrReuse runs.
        String key = "fetchEvents" + archticstoken;
        return startOrReuse(key, requests.ticketRequest(archticstoken), CachePolicy.USE_CACHED).getObservable();
    }

    public SCRATCHObservable fetchProfile(String archticstoken) {
        String key = "fetchProfile" + archticstoken;
        return startOrReuse(key, requests.contactsRequest(archticstoken), CachePolicy.USE_CACHED).getObservable();
    }

    public SCRATCHObservable saveProfile(String archticstoken, UserProfileBasic profile) {
        final Operation operation =  requests.updateContactRequest(archticstoken, profile);
        operation.start();

        return operation.getObservable();
    }

}
