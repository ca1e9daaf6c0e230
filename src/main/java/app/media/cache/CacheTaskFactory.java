/*
 * Creates cache read and write operations that share one file content store and one dispatch
 * queue. Read tasks are scheduled on the operation queue directly. Every write task from this
 * factory instead goes through a single SerialQueue built over that same queue.
 */
package app.media.cache;

import app.codec.BodyOperation;
import app.codec.ResponseParser;
import app.operation.DispatchQueue;
import app.operation.Operation;
import app.operation.OperationQueue;
import app.operation.SerialQueue;
import app.store.FileContentStore;

import storage.path.FilePath;

public class CacheTaskFactory {

    private final OperationQueue context;
    private final DispatchQueue factory;
    private final FileContentStore cacheStore;
    /**
     * Created once in the constructor, so all write tasks made by this factory share it.
     */
    private final SerialQueue executor;

    CacheTaskFactory(OperationQueue context, DispatchQueue factory, FileContentStore cacheStore) {
        this.context = context;
        this.factory = factory;
        this.cacheStore = cacheStore;
        this.executor = new SerialQueue(context);
    }

    public Operation createReadTask(final ResponseParser mapper, final FilePath descriptor) {
        return new ReadContentTask(context, factory, cacheStore, mapper, descriptor);
    }

    public Operation createWriteTask(final BodyOperation serializer, final FilePath descriptor, final Object item) {
        return new WriteContentTask(executor, factory, cacheStore, serializer, descriptor, item);
    }

}
