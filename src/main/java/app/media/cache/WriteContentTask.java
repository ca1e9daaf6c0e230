/*
 * Operation that serializes one item to a string, writes it to the file content store at the given
 * path, and dispatches the same item back on success.
 */
package app.media.cache;

import app.codec.BodyOperation;
import app.operation.DefaultOperation;
import app.operation.DispatchQueue;
import app.operation.OperationQueue;
import app.operation.ScratchError;
import app.store.FileContentStore;


import storage.path.FilePath;

public class WriteContentTask extends DefaultOperation {

    private final FileContentStore cacheStore;
    private final BodyOperation serializer;
    private final FilePath descriptor;
    private final Object item;

    WriteContentTask(OperationQueue executionQueue, DispatchQueue dispatchQueue, FileContentStore cacheStore,
                     BodyOperation serializer, FilePath descriptor, Object item) {

        super(executionQueue, dispatchQueue);
        this.cacheStore = cacheStore;
        this.serializer = serializer;
        this.descriptor = descriptor;
        this.item = item;
    }

    @Override
    protected void execute() {
        try {
            String content = serializer.serializeBody(item);
            cacheStore.writeContent(content, descriptor);
            // Dispatched only after writeContent returns, so a success means the write call
            // completed without throwing.
            dispatchValue(item);
        } catch (Exception e) {
            // Every exception, from serializing or from writing, is reported with the same code
            // -2000 and its message.
            dispatchError(new ScratchError(-2000, e.getMessage()));
        }
    }

}
