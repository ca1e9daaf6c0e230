/*
 * Caches one account's predictor on disk through AuthenticatedCachedResource and fetches it from
 * challengesApi, which fetchObservable dereferences, so injection must set it first. Network, disk
 * and model forms are all PredictorBase, so both conversions return their input unchanged.
 * updateData writes a supplied predictor straight to disk.
 */
package app.challenges2;

import app.auth2.PostGameRepository;
import app.predictor.PredictorBase;
import app.repository.AuthenticatedCachedResource;
import app.repository.UpdatableDataSource;
import app.store.CacheKeyFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import storage.path.FilePath;
import ticketing2.TicketProvider;
import localization.LocalizedStringSource;

/**
 * Caches the user predictor on disk
 */
public class PredictorCache extends AuthenticatedCachedResource<PredictorBase, PredictorBase, PredictorBase> implements UpdatableDataSource {

    /**
     * Marked transient, so Java serialization skips them.
     */
    transient LocalizedStringSource localizedStringSource;
    transient PostGameRepository challengesApi;

    private final String accountId;

    public PredictorCache(String accountId) {
        this.accountId = accountId;
    }

    @Override
    protected Class<PredictorBase> diskClass() {
        return PredictorBase.class;
    }

    @Override
    protected PredictorBase networkToDisk(PredictorBase data) {
        return data;
    }

    @Override
    protected PredictorBase diskToModel(PredictorBase data) {
        return data;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // The variant is "predictor_" plus accountId: account "42" gives "predictor_42", and a
        // null accountId gives "predictor_null".
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "predictor_" + accountId);
    }

    @Override
    protected TicketProvider backendName() {
        return TicketProvider.CLUB_1909_AX2;
    }

    public void updateData(PredictorBase data) {
        this.writeDataToDisk(data);
    }

    @Override
    public void updateData(Object data) {
        // Any argument that is not a PredictorBase throws ClassCastException here.
        updateData((PredictorBase) data);
    }

    @Override
    protected SCRATCHObservable<PredictorBase> fetchObservable(SubscriptionGroup subscriptions) {
        return challengesApi.fetchPredictor();
    }
}
