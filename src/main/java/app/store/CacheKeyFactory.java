/*
 * Contract for building cache FilePaths from a path, optionally with a variant.
 */
package app.store;

import storage.path.FilePath;

public interface CacheKeyFactory {

    FilePath createKey(String path);

    FilePath createKeyWithVariant(String path, String variant);

}
