/*
 * Loads any URI that LoadUtils supports as an input stream, keyed by the URI and fetched through
 * the local fetcher. Unlike the content loader, it checks no options, only that the requested
 * width and height are valid.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;
import app.imageload.Options;
import local.FetcherFactory;
import local.LoadUtils;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

public class UriLoader implements ModelLoader<Uri, InputStream> {
    private final Context appContext;

    public UriLoader(Context context) {
        // The application context avoids retaining the caller's context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public LoadData buildLoadData(Uri uri, int width, int height, Options options) {
        if (LoadUtils.isValidDimensions(width, height)) {
            return new ModelLoader.LoadData(new ObjectKey(uri), FetcherFactory.createLocalFetcher(appContext, uri));
        }
        // Returning null for invalid dimensions tells the caller this loader produces nothing for
        // the request.
        return null;
    }

    @Override
    public boolean canHandle(Uri uri) {
        return LoadUtils.isSupportedUri(uri);
    }

    public static class Factory implements ModelLoaderFactory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(context);
        }
    }
}
