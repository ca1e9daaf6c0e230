/*
 * Builds network stream loads for UrlModel inputs, handing each one to an HttpFetcher with the
 * timeout read from the options. Every loader made by one Factory shares that factory's
 * ModelCache.
 */
package app.loader;

import java.io.InputStream;

import fetcher.HttpFetcher;
import app.imageload.Option;
import app.imageload.Options;
import model.ModelCache;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;
import model.UrlModel;

public class HttpUrlLoader implements ModelLoader<UrlModel, InputStream> {
    private final ModelCache modelCache;
    public static final Option TIMEOUT = Option.ofValue("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public HttpUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData buildLoadData(UrlModel urlModel, int width, int height,
        Options options) {
        UrlModel url = urlModel;
        ModelCache cache = this.modelCache;
        // The cache canonicalizes models: the first model seen is stored under dimensions 0 by 0,
        // and later lookups for it return that stored instance.
        if (cache != null) {
            url = (UrlModel)cache.get(url, 0, 0);
            if (url == null) {
                this.modelCache.put(urlModel, 0, 0, urlModel);
                url = urlModel;
            }
        }

        int timeout = (Integer)options.get(TIMEOUT);
        return new ModelLoader.LoadData(url, new HttpFetcher(url, timeout));
    }

    @Override
    public boolean canHandle(UrlModel model) {
        // Accepts every UrlModel without inspecting it.
        return true;
    }

    public static class Factory implements ModelLoaderFactory {
        /**
         * Created once per factory, so cached models persist across every loader that factory
         * builds.
         */
        private final ModelCache cache = new ModelCache(500L);

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new HttpUrlLoader(this.cache);
        }
    }
}
