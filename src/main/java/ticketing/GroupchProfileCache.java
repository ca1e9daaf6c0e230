/*
 * Caches one user's TelleLioUserProfile on disk, with the file keyed by email, and fetches it from
 * EventsService using the stored token when the cache needs it. The base class drives the flow
 * through these overrides. Disk, network and model forms are all the same type, so both conversion
 * hooks return their input unchanged. telleLioApi must be set by GroupchProfileCacheInjector
 * before any fetch.
 */
package ticketing;

import app.auth2.EventsService;
import ticketing2.TicketProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import tellelio.TelleLioUserProfile;
import app.repository.AuthenticatedCachedResource;
import storage.path.FilePath;
import app.store.CacheKeyFactory;
import app.store.TimestampedValue;

public class GroupchProfileCache extends AuthenticatedCachedResource<TelleLioUserProfile, TelleLioUserProfile, TelleLioUserProfile> {

    /**
     * Transient so it is not saved with the object, and set by the injector rather than the
     * constructor.
     */
    transient EventsService telleLioApi;
    private final String archticsToken;
    private final String email;

    protected TelleLioUserProfile diskToModel(TelleLioUserProfile value) {
        return value;
    }

    protected TelleLioUserProfile networkToDisk(TelleLioUserProfile value) {
        return value;
    }

    public GroupchProfileCache(String archticsToken, String email) {
        this.archticsToken = archticsToken;
        this.email = email;
    }

    @Override
    protected TicketProvider backendName() {
        return TicketProvider.CLUB_1909_AX2;
    }

    @Override
    protected Class<TelleLioUserProfile> diskClass() {
        return TelleLioUserProfile.class;
    }

    @Override
    protected SCRATCHObservable<TelleLioUserProfile> fetchObservable(SubscriptionGroup queue) {
        return telleLioApi.fetchProfile(archticsToken);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // Putting the email in the file name gives each user a separate cache file.
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "groupch_profile_" + email + ".json");
    }

    @Override
    protected boolean refreshNeeded(TimestampedValue value) {
        // A cached profile is fetched again when it is missing or does not show club membership,
        // so only a member's profile goes without a refresh.
        final TelleLioUserProfile profile = (TelleLioUserProfile) value.getValue();
        if (profile == null) {
            return true;
        }
        return !profile.isClub1909Member();
    }

    @Override
    protected boolean useMemoryCache() {
        return false;
    }
}
