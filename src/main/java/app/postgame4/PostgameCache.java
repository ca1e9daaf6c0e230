/*
 * Caches one account's post-game data on disk as a PostGameBase by overriding the hooks of its
 * AuthenticatedCachedResource base: the ticket provider, the disk class, the network fetch,
 * identity conversions between network, disk and model forms, and a per-account file key. The
 * fetch goes through challengesApi, which PostgameCacheInjector sets after construction, so
 * injection must happen before any fetch. updateData skips the fetch and writes the given value
 * straight to disk.
 */
package app.postgame4;

import app.auth2.PostGameRepository;
import app.postgame3.PostGameBase;
import app.repository.AuthenticatedCachedResource;
import app.repository.UpdatableDataSource;
import app.store.CacheKeyFactory;
import ticketing2.TicketProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import localization.LocalizedStringSource;
import storage.path.FilePath;

public class PostgameCache extends AuthenticatedCachedResource implements UpdatableDataSource {

    /**
     * Package-private so the injector can assign these fields. They stay null until injection, and
     * transient keeps them out of Java serialization.
     */
    transient PostGameRepository challengesApi;
    transient LocalizedStringSource localizedStringSource;
    private final String accountId;

    public void updateData(PostGameBase data) {
        writeDataToDisk(data);
    }

    @Override
    public void updateData(Object data) {
        // Bridge for the untyped interface method. Any argument that is not a PostGameBase throws
        // ClassCastException.
        updateData((PostGameBase) data);
    }

    public PostgameCache(String accountId) {
        this.accountId = accountId;
    }

    @Override
    protected TicketProvider backendName() {
        return TicketProvider.CLUB_1909_AX2;
    }

    @Override
    protected Class<PostGameBase> diskClass() {
        return PostGameBase.class;
    }

    @Override
    protected SCRATCHObservable<PostGameBase> fetchObservable(SubscriptionGroup queue) {
        // The subscription group is ignored. Throws NullPointerException if challengesApi was
        // never injected.
        return challengesApi.fetchPostGame();
    }

    protected app.postgame3.PostGameBase networkToDisk(app.postgame3.PostGameBase networkData) {
        // Network and disk share the PostGameBase type, so the value passes through unchanged.
        return networkData;
    }

    @Override
    protected Object networkToDisk(Object networkData) {
        return networkToDisk((PostGameBase) networkData);
    }

    protected app.postgame3.PostGameBase diskToModel(app.postgame3.PostGameBase diskData) {
        // Disk and model forms are also the same type, so no mapping is done.
        return diskData;
    }

    @Override
    protected Object diskToModel(Object diskData) {
        return diskToModel((PostGameBase) diskData);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory factory) {
        // The variant "postgame_" plus the account id keeps each account's file apart, e.g. id a1
        // gives postgame_a1. A null id yields postgame_null.
        return factory.createKeyWithVariant(baseCachePath(),
                "postgame_" + accountId);
    }
}
