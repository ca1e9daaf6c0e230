/*
 * Publishes the state of one cached resource to subscribers. connect() reads the stored value
 * through ModelCache, and handleCachedResource() then decides whether to emit it, fetch from the
 * network, or wait for connectivity. Network results pass through networkToDisk() and
 * diskToModel() before being emitted, and are then persisted. Subclasses supply the type
 * conversions, the fetch observable and the file descriptor. The collaborator fields must be
 * injected before any subscription. The waiting flag is state shared across calls, and it keeps at
 * most one connectivity listener registered at a time.
 */
package app.repository;

import app.config2.AppConfig;
import app.constants.TeamConfig;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import localization.LocalizedStringSource;
import logging.Logger;
import app.operation.DefaultResultApi;
import app.operation.ScratchError;
import app.store.CacheKeyFactory;
import app.store.ModelCache;
import app.store.TimestampedValue;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import storage.path.FilePath;
import time.Clock;

/**
 * Publishes ResultState values for one cached file: the cached copy first, then a network fetch
 * when the copy is missing or stale. N is the network response type, D the type stored on disk
 * and M the model handed to subscribers.
 */
public abstract class CachedResource<N, D, M> extends com.dralanor.scratch.core.event.GroupedColdObservable implements DataSource {

    /**
     * Uses the runtime class name, so each subclass logs under its own tag.
     */
    private final String TAG = getClass().getName();

    /**
     * Set before a connectivity listener is added in waitForReconnection(). It is cleared only
     * when a non-offline update arrives, so repeated offline reads do not stack listeners.
     */
    private boolean waitingReconnectionInProgress;

    /**
     * These package-private fields are set by CachedResourceInjector and never assigned in this
     * class. Any method that reads them before injection dereferences null.
     */
    Clock dateProvider;
    ModelCache storageSystem;
    CacheKeyFactory fileDescriptorBuilder;
    com.dralanor.scratch.core.connectivity.ConnectivityService connectivityService;
    LocalizedStringSource localizedStringSource;
    AppConfig config;

    /**
     * Joins the fixed prefix, the API version path and the locale suffix with no separator of its
     * own between the last two.
     */
    protected String baseCachePath() {
        return "httpCache/" + config.getApiVersionPath() + localizedStringSource.getPathSuffix();
    }

    protected abstract Class<D> diskClass();

    protected abstract D networkToDisk(N networkData);

    protected abstract M diskToModel(D retrievedModel);

    protected abstract SCRATCHObservable fetchObservable(com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue);

    protected abstract FilePath fileDescriptor(CacheKeyFactory builder);

    /**
     * Default freshness window; subclasses override it to keep data for a different time.
     */
    protected long getCacheDurationInMs() {
        return TeamConfig.longDelayMillis;
    }

    /**
     * Example: with a 60000 ms window, a value stored 61000 ms ago needs a refresh. One stored
     * exactly 60000 ms ago does not, because the comparison is strict.
     */
    protected boolean refreshNeeded(TimestampedValue timestampedValue) {
        return isCacheExpired(timestampedValue, getCacheDurationInMs()); }

    /**
     * There are three cases. A forced refresh only fetches when the stored copy is expired and
     * emits nothing from disk. A normal read with a stored value emits it first and then refreshes
     * if it is stale. With nothing stored, it emits an error and waits when offline, or otherwise
     * emits pending and fetches.
     */
    private void handleCachedResource(TimestampedValue timestampedValue,
                                      final boolean forceRefresh,
                                      FilePath filePath,
                                      com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        if (forceRefresh) {
            if (refreshNeeded(timestampedValue)) {
                Logger.info(TAG, "Refresh requested for: " + filePath.getGeneratedFilePath());

                refresh(cancellableQueue);
            }
        } else if (timestampedValue.hasValue()) {
            Logger.info(TAG, "Requested resource found in cache: " + filePath.getGeneratedFilePath());

            Object retrievedModel = timestampedValue.getValue();
            if (retrievedModel != null) {
                // The unchecked cast relies on ModelCache returning the diskClass() type it was
                // asked to observe.
                notifyEventIfChanged(ResultState.createSuccess(diskToModel((D) retrievedModel)));
            }

            if (refreshNeeded(timestampedValue)) {
                Logger.info(TAG, "Requested resource refresh required: " + filePath.getGeneratedFilePath());

                refresh(cancellableQueue);
            }
        } else {
            if (connectivityService.getConnectionType() == com.dralanor.scratch.core.connectivity.ConnectivityService.ConnectionType.NO_INTERNET) {
                // The error result carries no data, so subscribers get an empty result while
                // offline.
                notifyEventIfChanged(ResultState.createWithError(new ScratchError(-2001, null), null));
                // Only one connectivity listener is added, even if this branch runs again before
                // connectivity returns.
                waitForReconnection(cancellableQueue);
            } else {
                Logger.info(TAG, "Requested resource not found in cache, fetching: " + filePath.getGeneratedFilePath());
                notifyEventIfChanged(ResultState.createPending());

                fetchFromNetwork(cancellableQueue);
            }
        }
    }

    /**
     * With forceRefresh, the stored observable is cut to its first value, so the decision is made
     * once. Otherwise each value it emits re-enters handleCachedResource().
     */
    private void subscribeStoredResource(final com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue, final boolean forceRefresh) {
        SCRATCHObservable<TimestampedValue> storedResourceObservable = storedResourceObservable();

        if (forceRefresh) {
            storedResourceObservable = storedResourceObservable.first();
        }

        // Computed once per subscription and reused only for the log messages.
        final FilePath filePath = fileDescriptor(fileDescriptorBuilder);
        // The handler is built with this resource and receives it back as its second argument. The
        // work is then done through that argument.
        storedResourceObservable.subscribe(new ValidatedPairEventHandler(cancellableQueue, this) {
            @Override
            protected void handleValidated(Object timestampedValue, Object resource) {
                process((TimestampedValue) timestampedValue, (CachedResource) resource);
            }

            protected void process(TimestampedValue timestampedValue, CachedResource resource) {
                resource.handleCachedResource(timestampedValue, forceRefresh, filePath, cancellableQueue);
            }
        });
    }

    protected AppConfig getConfig() {
        return config;
    }

    protected LocalizedStringSource getLocalizedStringSource() {
        return localizedStringSource;
    }

    /**
     * Each call asks ModelCache for a new observable of the file descriptor built now.
     */
    SCRATCHObservable<TimestampedValue> storedResourceObservable() {
        FilePath filePath = fileDescriptor(fileDescriptorBuilder);
        return storageSystem.observe(filePath, diskClass());
    }

    /**
     * This function fetch the data from the network and persist it on the device.
     */

    private SCRATCHObservable fetchFromNetwork(com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        // fetchObservable() is called once. Its first value drives onFetchResult(), while a
        // separate first() mapped to isPending() is returned to the caller.
        SCRATCHObservable observable = fetchObservable(cancellableQueue);

        observable.first().subscribe((cancellableToken, defaultResultApi) -> onFetchResult(cancellableToken, (DefaultResultApi) defaultResultApi));

        return observable.first().map(o -> ((DefaultResultApi) o).isPending());
    }

    /**
     * Success requires isPending() to be true and a non-null value. The model is emitted before
     * the write starts, and networkToDisk() runs twice: once for emission and once for the write.
     * The write's first result goes to onFetchError().
     */
    private void handleFetchResult(DefaultResultApi response) {
        Object newData = response.getValue();
        if (response.isPending() && newData != null) {
            notifyEventIfChanged(ResultState.createSuccess(diskToModel(networkToDisk((N) newData))));
            writeDataToDisk(networkToDisk((N) newData)).first()
                    .subscribe((cancellableToken, o) -> onFetchError(cancellableToken, (DefaultResultApi) o));
        } else {
            // Uses notifyEvent rather than notifyEventIfChanged, and attaches the last emitted
            // data so subscribers keep what they had alongside the errors.
            Logger.warn(TAG, "Unable to fetch data." + response.getResults());

            // Sends an error with the current data
            notifyEvent(ResultState.createWithErrors(response.getResults(), currentData()));
        }
    }

    /**
     * Package-private hook so the paged subclasses emit through the same change check.
     */
    void notifyData(ResultState resourceResult) {
        notifyEventIfChanged(resourceResult);
    }

    /**
     * useMemoryCache() is passed through, so a subclass can turn memory caching off for its
     * writes.
     */
    protected SCRATCHObservable writeDataToDisk(Object diskData) {
        FilePath filePath = fileDescriptor(fileDescriptorBuilder);

        return storageSystem.persist(filePath, diskData, diskClass(), useMemoryCache());
    }

    @Override
    public SCRATCHObservable data() {
        // Returns this resource itself, whose connect() reads storage with forceRefresh false.
        return this;
    }

    /**
     * This function retrieve model from disc
     */

    @Override
    public SCRATCHObservable dataWithoutRefresh() {
        // Maps each stored value to a result without any network fetch or connectivity wait.
        return storedResourceObservable().map(timestampedValue -> buildCachedResult((TimestampedValue) timestampedValue));
    }

    /**
     * Reads the stored data once and refreshes it from the network when it has expired.
     */

    @Override
    public void refreshIfNeeded(com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        // Passing true limits the stored read to one value and emits nothing from disk.
        subscribeStoredResource(cancellableQueue, true);
    }

    protected boolean useMemoryCache() { return true; }

    /**
     * Age is the clock's current milliseconds minus the stored timestamp. A timestamp in the
     * future gives a negative age and so counts as fresh.
     */
    private boolean isCacheExpired(TimestampedValue timestampedValue, long cacheDurationInMs) {
        return dateProvider.now().getTime() - timestampedValue.getTimestamp() > cacheDurationInMs;
    }

    @Override
    public SCRATCHObservable refresh(com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        // Fetches regardless of the age of the stored copy.
        return fetchFromNetwork(cancellableQueue);
    }

    @Override
    protected void connect(com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        subscribeStoredResource(cancellableQueue, false);
    }

    /**
     * A missing or null stored value becomes an error with code 0 instead of a null model.
     */
    private ResultState buildCachedResult(TimestampedValue timestampedValue) {
        Object retrievedModel = timestampedValue.getValue();
        if (timestampedValue.hasValue() && retrievedModel != null) {
            return ResultState.createSuccess(diskToModel((D) retrievedModel));
        } else {
            return ResultState.createWithError(new ScratchError(0, "No data"), null);
        }
    }

    /**
     * Lets error results keep the data subscribers already had. Returns null before anything has
     * been emitted.
     */
    Object currentData() {
        if (getLastResult() != null) {
            return ((ResultState) getLastResult()).getData();
        } else {
            return null;
        }
    }

    protected String dataInfo(M data) { return ""; }

    private void onFetchResult(SCRATCHObservable.CancellableToken token, DefaultResultApi defaultResultApi) {
        handleFetchResult(defaultResultApi);
    }

    /**
     * Emits only when the write result carries results; otherwise nothing is sent.
     */
    private void onFetchError(SCRATCHObservable.CancellableToken cancellableToken, DefaultResultApi defaultResultApi) {
        if (defaultResultApi.hasResults()) {
            notifyEvent(ResultState.createWithErrors(defaultResultApi.getResults(), currentData()));
        }
    }

    /**
     * The listener is added to the caller's subscription group.
     */
    private void waitForReconnection(com.dralanor.scratch.core.event.SubscriptionGroup queue) {
        if (waitingReconnectionInProgress == false) {
            waitingReconnectionInProgress = true;
            queue.addSubscription(connectivityService.getObservable().subscribe(
                    (t, m) -> onConnectivityRestored(queue, t, (com.dralanor.scratch.core.connectivity.ConnectivityService.ConnectionType) m)));
        }
    }

    /**
     * Offline updates are ignored. The first other update cancels this listener, clears the flag
     * and fetches again.
     */
    private void onConnectivityRestored(com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue, SCRATCHObservable.CancellableToken token, com.dralanor.scratch.core.connectivity.ConnectivityService.ConnectionType connexionType) {
        if (connexionType != com.dralanor.scratch.core.connectivity.ConnectivityService.ConnectionType.NO_INTERNET) {
            token.cancel();
            waitingReconnectionInProgress = false;
            refresh(cancellableQueue);
        }
    }
}
