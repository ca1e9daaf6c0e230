/*
 * Adapts java.net.URL inputs to the UrlModel loader: each URL is wrapped in a new UrlModel and
 * every argument is passed through unchanged. Caching, timeout and fetching therefore follow
 * whatever loader the factory obtains for UrlModel to InputStream.
 */
package app.loader;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;
import model.UrlModel;
import app.imageload.Options;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<UrlModel, InputStream> delegate;

    public UrlLoader(ModelLoader<UrlModel, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData buildLoadData(URL url, int width, int height, Options options) {
        return delegate.buildLoadData(new UrlModel(url), width, height, options);
    }

    @Override
    public boolean canHandle(URL url) {
       return true;
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up from the multi-factory registry once per build.
            return new UrlLoader(multiFactory.build(UrlModel.class, InputStream.class));
        }
    }
}
