package app.store;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import storage.path.FilePath;

/**
 * Disk-backed cache of model objects keyed by FilePath, with an optional in-memory copy.
 */
public interface ModelCache {

    /**
     * Observes an object cached on the device and notifies the subscriber of any change.
     */
    SCRATCHObservable observe(FilePath filePath, Class<?> modelClass);

    /**
     * Saves an object on disk and returns a SCRATCHObservable.
     */
    SCRATCHObservable persist(FilePath filePath, Object value, Class<?> modelClass, boolean retainInMemory);

    void clear();
}
