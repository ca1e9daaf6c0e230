/*
 * Model loader for content URIs: it accepts only URIs that LoadUtils judges to be content URIs. It
 * builds load data, keyed by the URI itself, only when the requested size is valid and the video
 * duration option is set to -1.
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
import video.VideoOptions;

public class ContentUriLoader implements ModelLoader<Uri, InputStream> {
    private final Context appContext;

    public ContentUriLoader(Context context) {
        // Keeping the application context avoids holding onto a shorter-lived context passed in by
        // callers.
        this.appContext = context.getApplicationContext();
    }

    private boolean isDurationUnknown(Options options) {
        Long duration = options.get(VideoOptions.DURATION);
        // An absent duration option yields false, so load data is built only when -1 is set
        // explicitly.
        if (duration != null && duration == -1L) {
            return true;
        }
        return false;
    }

    @Override
    public LoadData buildLoadData(Uri uri, int width, int height, Options options) {
        if (LoadUtils.isValidDimensions(width, height) && isDurationUnknown(options)) {
            return new ModelLoader.LoadData(new ObjectKey(uri), FetcherFactory.createContentFetcher(appContext, uri));
        }
        return null;
    }

    @Override
    public boolean canHandle(Uri uri) {
        return LoadUtils.isContentUri(uri);
    }

    public static class Factory implements ModelLoaderFactory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(context);
        }
    }
}
