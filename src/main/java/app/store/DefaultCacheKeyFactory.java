/*
 * Builds FilePaths rooted at one fixed cache folder; a plain key equals a variant key whose
 * variant is null.
 */
package app.store;

import storage.path.FilePath;

public class DefaultCacheKeyFactory implements CacheKeyFactory {

    private final String cacheFolder;

    DefaultCacheKeyFactory(String cacheFolder) {
        this.cacheFolder = cacheFolder;
    }

    @Override
    public FilePath createKey(String path) {
        return new FilePath(cacheFolder, path, null);
    }

    @Override
    public FilePath createKeyWithVariant(String path, String variant) {
        return new FilePath(cacheFolder, path, variant);
    }

}
