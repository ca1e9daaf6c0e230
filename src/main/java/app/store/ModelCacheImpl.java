/*
 * Caches model objects stored as files and exposes them as observables. loadCached answers from
 * the in-memory map or starts a read task with the mapper for the model class. persist starts a
 * write task and, on its first result, may keep the value in memory and broadcasts it on the
 * notifier. observe joins the first load with later broadcasts for the same path and class. Each
 * started task is held in pendingSet until its first result.
 */
package app.store;

import app.media.cache.CacheTaskFactory;
import app.operation.DefaultResultApi;
import app.operation.ErrorInfo;
import app.operation.Operation;
import app.codec.BodyOperation;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.EventSubject;
import com.dralanor.scratch.core.event.ConstantObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import logging.Logger;
import storage.local.LocalStorage;
import storage.path.FilePath;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModelCacheImpl implements ModelCache {

    private static final String tag = "o";

    private final ModelJsonMapperRegistry mapper;
    private final LocalStorage fileStore;
    private final CacheTaskFactory loader;
    /**
     * Keyed by FilePath.getGeneratedFilePath(), not the FilePath; only persist with retainInMemory
     * adds entries and only clear removes them.
     */
    private final Map<String, CacheRecord> entries = new ConcurrentHashMap<>();
    /**
     * Carries each CacheRecord from a write whose first result holds a value to every observe
     * stream whose path and class match.
     */
    private final EventSubject notifier = new EventSubject(false);
    /**
     * A plain HashSet, so each add and remove holds its monitor.
     */
    private final Set<Operation> pendingSet = new HashSet<>();
    private final SubscriptionGroup observer = new SubscriptionGroup();

    ModelCacheImpl(CacheTaskFactory loader, LocalStorage fileStore, ModelJsonMapperRegistry mapper) {
        this.loader = loader;
        this.fileStore = fileStore;
        this.mapper = mapper;
    }

    /**
     * Stamps a loaded value with its file's modification time; with no File from the store, the
     * current time is used.
     */
    private long lastModified(FilePath filePath) {
        File file = fileStore.getFile(filePath);
        if (file != null) {
            return file.lastModified();
        }

        return new Date().getTime();
    }

    /**
     * Called before operation.start(), so the task is listed before it can emit; its first
     * emission removes it and later ones are ignored.
     */
    private void track(Operation operation) {
        synchronized (pendingSet) {
            pendingSet.add(operation);
        }
        //noinspection Convert2MethodRef
        operation.getObservable().first().subscribe(observer, this, (result, cache) -> untrack(operation, (DefaultResultApi) result, (ModelCacheImpl) cache));
    }

    private void untrack(Operation operation, DefaultResultApi resultApi, ModelCacheImpl cache) {
        synchronized (pendingSet) {
            pendingSet.remove(operation);
        }
    }

    /**
     * A result without a value becomes an empty TimestampedValue with timestamp 0, so observers
     * still get an emission.
     */
    @SuppressWarnings("ConstantConditions")
    private TimestampedValue buildCacheValue(FilePath filePath, DefaultResultApi result) {
        if (result.getValue() != null) {
            return TimestampedValue.of(result.getValue(), lastModified(filePath));
        }
        return TimestampedValue.withTimestamp(0);
    }

    /**
     * isAssignableFrom lets an observer of a supertype see a record whose value is a subtype.
     */
    private static boolean matchesEntry(FilePath filePath, Class<?> modelClass, CacheRecord entry) {
        return entry.key.equals(filePath) && modelClass.isAssignableFrom(entry.value.getClass());
    }

    private static TimestampedValue toTimestampedValue(CacheRecord cacheRecord) {
        return TimestampedValue.of(cacheRecord.value, cacheRecord.timestamp);
    }

    private static SCRATCHObservable startWithValue(SCRATCHObservable observable, TimestampedValue value) {
        return observable.startWith(value);
    }

    /**
     * Runs on the write's first result: a pending result with a value is stored if asked and
     * broadcast; otherwise the first entry of any results is read as ErrorInfo and logged.
     */
    private void storeResult(FilePath filePath, boolean retainInMemory, Class<?> modelClass,
                             SCRATCHObservable.CancellableToken ignored, DefaultResultApi result) {
        if (result.isPending() && result.getValue() != null) {
            CacheRecord entry = new CacheRecord(filePath, result.getValue());
            if (retainInMemory) {
                entries.put(filePath.getGeneratedFilePath(), entry);
            }
            notifier.notifyEvent(entry);
        } else if (result.hasResults()) {
            String errorMessage = ((ErrorInfo) result.getResults().get(0)).getMessage();
            Logger.error(tag, "Error while writing " + modelClass + " to disk: " + errorMessage);
        }
    }

    @SuppressWarnings("unchecked")
    private SCRATCHObservable loadCached(FilePath filePath, Class<?> modelClass) {
        // A memory hit whose value fits modelClass is answered with its stored timestamp, skipping
        // disk; a miss or type mismatch starts a read task.
        CacheRecord entry = entries.get(filePath.getGeneratedFilePath());
        if (entry != null && modelClass.isAssignableFrom(entry.value.getClass())) {
            return new ConstantObservable(TimestampedValue.of(entry.value, entry.timestamp));
        }
        BodyOperation bodyOperation = mapper.getMapper(modelClass);
        return fetchAndCache(bodyOperation, filePath);
    }

    @SuppressWarnings("unchecked")
    private SCRATCHObservable fetchAndCache(BodyOperation bodyOperation, FilePath filePath) {
        Operation operation = loader.createReadTask(bodyOperation, filePath);
        this.track(operation);
        operation.start();
        return operation.getObservable().map(result -> this.buildCacheValue(filePath, (DefaultResultApi) result));
    }

    @SuppressWarnings("unchecked")
    private SCRATCHObservable writeAndObserve(FilePath filePath, Object value, Class<?> modelClass) {
        BodyOperation bodyOperation = mapper.getMapper(modelClass);
        Operation operation = loader.createWriteTask(bodyOperation, filePath, value);
        this.track(operation);
        operation.start();
        return operation.getObservable();
    }

    @SuppressWarnings("unchecked")
    @Override
    public SCRATCHObservable observe(FilePath filePath, Class<?> modelClass) {
        SCRATCHObservable observable = loadCached(filePath, modelClass);
        SCRATCHObservable live = notifier
            .filter(entry -> matchesEntry(filePath, modelClass, (CacheRecord) entry))
            .map(entry -> toTimestampedValue((CacheRecord) entry));

        // Each loaded value is emitted first, then live records; observing path P as
        // PlayerResponse yields the disk value, then each later persist to P holding a
        // PlayerResponse.
        return observable.switchMap(value -> startWithValue(live, (TimestampedValue) value));
    }

    @SuppressWarnings("unchecked")
    @Override
    public SCRATCHObservable persist(FilePath filePath, Object value, Class<?> modelClass, boolean retainInMemory) {
        SCRATCHObservable observable = writeAndObserve(filePath, value, modelClass);
        // This subscription only updates memory and the notifier; callers get the same observable
        // to follow the write.
        observable.first().subscribe((token, result) -> storeResult(filePath, retainInMemory, modelClass, token, (DefaultResultApi) result));
        return observable;
    }

    @Override
    public void clear() {
        // Only drops in-memory records; files, pending tasks and open observe streams are
        // untouched.
        this.entries.clear();
    }

    private static final class CacheRecord {
        final FilePath key;
        final Object value;
        final long timestamp;

        CacheRecord(FilePath key, Object value) {
            // Stamps the record with the time it is stored, not the file's modification time.
            this(key, value, new Date().getTime());
        }

        CacheRecord(FilePath key, Object value, long timestamp) {
            this.key = key;
            this.value = value;
            this.timestamp = timestamp;
        }
    }
}
