/*
 * Loads the signed-in user's profile through a GraphQL viewer query and caches the response on
 * disk, one file per email. The network result is stored unchanged, and the User is taken from its
 * viewer field when it is read back. graphServiceHolder is transient and filled by
 * ProfileRequestInjector, so the request must be injected before it fetches.
 */
package app.profile2;

import app.api.HasViewer;
import app.auth2.GraphqlService;
import app.events2.ResultState;
import app.graph.User;
import app.repository.AuthenticatedCachedResource;
import app.store.CacheKeyFactory;
import ticketing2.TicketProvider;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import storage.path.FilePath;

public class BackendUserProfileRequest extends AuthenticatedCachedResource<HasViewer, HasViewer, User> {
    private final String email;
    transient GraphqlService graphServiceHolder;

    public BackendUserProfileRequest(String email) {
        this.email = email;
    }

    @Override
    protected TicketProvider backendName() {
        return TicketProvider.CLUB_1909_AX2;
    }

    @Override
    protected Class<HasViewer> diskClass() {
        return HasViewer.class;
    }

    @Override
    protected SCRATCHObservable<HasViewer> fetchObservable(SubscriptionGroup cancellableQueue) {
        return this.graphServiceHolder.fetchClubViewer();
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        String baseCachePath = baseCachePath();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("habsBackendUserProfile_");
        Object obj = this.email == null ? "" : this.email;
        stringBuilder.append(obj);
        stringBuilder.append(".json");
        return cacheKeyFactory.createKeyWithVariant(baseCachePath, stringBuilder.toString());
    }

    protected User diskToModel(HasViewer hasViewer) {
        return hasViewer.getViewer();
    }

    protected HasViewer networkToDisk(HasViewer hasViewer) {
        return hasViewer;
    }

    @Override
    public SCRATCHObservable<Boolean> refresh(SubscriptionGroup cancellableQueue) {
        // Publishes a pending state through notifyEventIfChanged before handing off to the base
        // refresh.
        notifyEventIfChanged(ResultState.createPending());
        return super.refresh(cancellableQueue);
    }
}
