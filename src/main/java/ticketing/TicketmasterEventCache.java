/*
 * Caches one user's events list on disk, with the file keyed by email, and fetches it from
 * EventsService using the club token. As in the profile cache, all three type parameters are
 * EventsResponse, so the conversion hooks return their input unchanged. telleLioApi is set by
 * TicketmasterEventCacheInjector, not here.
 */
package ticketing;

import app.auth2.EventsService;
import ticketing2.TicketProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import app.api.EventsResponse;
import app.repository.AuthenticatedCachedResource;
import storage.path.FilePath;
import app.store.CacheKeyFactory;

public class TicketmasterEventCache extends AuthenticatedCachedResource<EventsResponse, EventsResponse, EventsResponse> {

    transient EventsService telleLioApi;
    private final String club1909Token;
    private final String email;

    protected EventsResponse diskToModel(EventsResponse value) {
        return value;
    }

    protected EventsResponse networkToDisk(EventsResponse value) {
        return value;
    }

    /**
     * The parameter order is email then token, the reverse of GroupchProfileCache's constructor,
     * so swapped arguments would still compile.
     */
    public TicketmasterEventCache(String email, String club1909Token) {
        this.email = email;
        this.club1909Token = club1909Token;
    }

    @Override
    protected TicketProvider backendName() {
        return TicketProvider.TICKETMASTER_ARCHTICS;
    }

    @Override
    protected Class<EventsResponse> diskClass() {
        return EventsResponse.class;
    }

    @Override
    protected SCRATCHObservable<EventsResponse> fetchObservable(SubscriptionGroup queue) {
        return telleLioApi.fetchEvents(club1909Token);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // This file-name prefix differs from the profile cache's, so the two caches for the same
        // email use different files.
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "ticketmaster_event_" + email + ".json");
    }
}
