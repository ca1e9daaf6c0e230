/*
 * Keeps a disk-cached GarvoZoResponse, fetched through graphServiceHolder and stored unchanged,
 * and exposes only its ExternalViewers part as the model. The cache file name and the fetch both
 * use the tracker's name. connect() adds two subscriptions on the same queue. When the tracker's
 * observable emits a different value, a forced refresh runs. When the app comes to the foreground,
 * a refresh runs only if needed, and only once a non-empty value has arrived. The injected fields
 * must be set before connect() or any fetch, because both dereference them.
 */
package app.garvozo;

import app.api.GarvoZoResponse;
import app.auth2.GraphqlService;
import app.graph.ExternalViewers;
import app.repository.CachedResource;
import app.state.AbstractStateController;
import app.store.CacheKeyFactory;
import app.store.TimestampedValue;
import app.events2.ValidatedPairEventHandler;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import com.dralanor.scratch.core.applicationstate.ApplicationState;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;
import app.deeplink2.ObjectUtils;
import util.StringUtils;
import storage.path.FilePath;

public class GarvoZoCache extends CachedResource {

    /**
     * Set by GarvoZoCacheInjector; transient keeps these out of Java serialization.
     */
    transient AbstractStateController mixpanelTracker;
    transient GraphqlService graphServiceHolder;
    transient ApplicationStateProvider applicationState;
    /**
     * Last value emitted by the tracker's observable. It starts null, so foreground refreshes are
     * skipped until the first non-empty emission arrives.
     */
    private String distinctId;

    @Override
    protected Class<GarvoZoResponse> diskClass() {
        return GarvoZoResponse.class;
    }

    @Override
    protected Object networkToDisk(Object response) {
        return networkToDisk((GarvoZoResponse) response);
    }

    protected GarvoZoResponse networkToDisk(GarvoZoResponse response) {
        return response;
    }

    @Override
    protected Object diskToModel(Object diskRep) {
        return diskToModel((GarvoZoResponse) diskRep);
    }

    /**
     * Drops the rest of the response; callers of the model see only the external viewer.
     */
    protected ExternalViewers diskToModel(GarvoZoResponse diskRep) {
        return diskRep.getExternalViewer();
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory keyFactory) {
        // Each tracker name gets its own cache file; for example, the name abc gives
        // garvoZo_abc.json.
        return keyFactory.createKeyWithVariant(baseCachePath(), "garvoZo_" + getMixpanelDistinctId() + ".json");
    }

    @Override
    protected long getCacheDurationInMs() {
        return super.getCacheDurationInMs();
    }

    /**
     * Returns the tracker's name rather than the distinctId field, and it drives both the cache
     * file name and the fetch argument.
     */
    private String getMixpanelDistinctId() {
        return mixpanelTracker.getName();
    }

    /**
     * The handler is built with the queue and this cache and hands both back to handleValidated.
     * Only FOREGROUND triggers work; every other state is ignored.
     */
    private void observeAppState(SubscriptionGroup queue) {
        applicationState.getStateObservable().subscribe(new ValidatedPairEventHandler(queue, this) {
            @Override
            protected void handleValidated(Object state, Object cache) {
                handleState((ApplicationState) state, (GarvoZoCache) cache);
            }

            protected void handleState(ApplicationState state, GarvoZoCache cache) {
                if (state == ApplicationState.FOREGROUND) {
                    refreshOnForeground(cache, queue);
                }
            }
        });
    }

    private static void refreshOnForeground(GarvoZoCache cache, SubscriptionGroup queue) {
        cache.refreshIfDistinctIdSet(queue);
    }

    private void observeDistinctId(SubscriptionGroup queue) {
        mixpanelTracker.getObservable().subscribe(new ValidatedPairEventHandler(queue, this){
            @Override
            protected void handleValidated(Object distinctId, Object cache) {
                handleDistinctId((String) distinctId, (GarvoZoCache) cache);
            }

            protected void handleDistinctId(String distinctId, GarvoZoCache cache) {
                onDistinctIdChange(cache, distinctId, queue);
            }
        });
    }

    private static void onDistinctIdChange(GarvoZoCache cache, String distinctId, SubscriptionGroup queue) {
        cache.updateDistinctId(distinctId, queue);
    }

    @Override
    public void refreshIfNeeded(SubscriptionGroup queue) {
        super.refreshIfNeeded(queue);
    }

    /**
     * A null or empty distinctId means nothing has been emitted yet, so the method returns.
     * Otherwise the base class decides through refreshNeeded.
     */
    private void refreshIfDistinctIdSet(SubscriptionGroup queue) {
        if (StringUtils.isEmpty(distinctId)) {
            return;
        }

        refreshIfNeeded(queue);
    }

    /**
     * The new value is stored even when it is unchanged, and only a real change forces refresh().
     * For example, null to "abc" refreshes, while a second "abc" does not.
     */
    private void updateDistinctId(String distinctId, SubscriptionGroup queue) {
        boolean changed = !ObjectUtils.areEqual(this.distinctId, distinctId);
        this.distinctId = distinctId;

        if (changed) {
            refresh(queue);
        }
    }

    @Override
    protected boolean refreshNeeded(TimestampedValue timestampedValue) {
        return super.refreshNeeded(timestampedValue);
    }

    @Override
    protected void connect(SubscriptionGroup queue) {
        // The base class connects first; the two subscriptions are then added to the same queue.
        super.connect(queue);
        observeDistinctId(queue);
        observeAppState(queue);
    }

    @Override
    protected SCRATCHObservable fetchObservable(SubscriptionGroup queue) {
        // Each fetch reads the tracker name again, so it follows the tracker's current name.
        return graphServiceHolder.fetchGarvoZo(getMixpanelDistinctId());
    }
}
