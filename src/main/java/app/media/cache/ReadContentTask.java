/*
 * Operation that loads a cached JSON document from the file content store, parses it with the
 * given ResponseParser and dispatches the parsed value. Read and parse failures are mapped to
 * numeric error codes.
 */
package app.media.cache;

import app.codec.ResponseParser;
import app.operation.DefaultOperation;
import app.operation.DispatchQueue;
import app.operation.OperationQueue;
import app.operation.ScratchError;
import app.store.FileContentStore;

import com.dralanor.scratch.core.json.SCRATCHJsonParserException;
import com.dralanor.scratch.model.SCRATCHModelIllegalStateException;

import app.json.JsonReader;

import java.io.IOException;

import storage.path.FilePath;

public class ReadContentTask extends DefaultOperation {

    private final FileContentStore cacheStore;
    private final ResponseParser mapper;
    private final FilePath descriptor;

    ReadContentTask(OperationQueue executionContext, DispatchQueue dispatchQueue, FileContentStore cacheStore, ResponseParser mapper, FilePath descriptor) {
        super(executionContext, dispatchQueue);
        this.cacheStore = cacheStore;
        this.mapper = mapper;
        this.descriptor = descriptor;
    }

    @Override
    protected void execute() {
        try {
            JsonReader jsonReader = cacheStore.readContent(descriptor);
            // A null reader is treated as a cache miss and dispatched as a null value instead of
            // an error.
            if (jsonReader != null) {
                dispatchValue(mapper.parse(jsonReader));
            } else {
                dispatchValue(null);
            }
        } catch (IOException | SCRATCHJsonParserException e) {
            dispatchError(new ScratchError(-2000, e.getMessage()));
        } catch (SCRATCHModelIllegalStateException e) {
            dispatchError(new ScratchError(-2004, e.getMessage()));
        }
    }

}
