package app.ui;

import android.graphics.drawable.Drawable;

/**
 * Each override only narrows the return type, so chained calls keep the AppRequestOptions type
 * without casts at the call site.
 */
public final class AppRequestOptions extends r6.f_2 {

    private static AppRequestOptions sharedInstance;

    // Lazily built, locked instance shared by all callers.
    public static AppRequestOptions getSharedInstance() {
        // Built on first call and then reused; every later call returns the same instance.
        if (sharedInstance == null) {
            // autoCloneOptions is applied before b so the stored instance is built with both
            // settings.
            sharedInstance = new AppRequestOptions().autoCloneOptions().b();
        }
        return sharedInstance;
    }

    @Override
    public AppRequestOptions P() {
        // Each cast throws ClassCastException if the superclass returns an object that is not an
        // AppRequestOptions.
        return (AppRequestOptions) super.P();
    }

    @Override
    public AppRequestOptions Q() {
        return (AppRequestOptions) super.Q();
    }

    @Override
    public AppRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    @Override
    public AppRequestOptions V(int width, int height) {
        return (AppRequestOptions) super.V(width, height);
    }

    @Override
    public AppRequestOptions X(Drawable placeholderDrawable) {
        return (AppRequestOptions) super.X(placeholderDrawable);
    }

    @Override
    public AppRequestOptions Y(v5.c_2 signature) {
        return (AppRequestOptions) super.Y(signature);
    }

    @Override
    public AppRequestOptions e0(y5.f_2 option, Object value) {
        return (AppRequestOptions) super.e0(option, value);
    }

    @Override
    public AppRequestOptions f0(y5.e_2 diskCacheStrategy) {
        return (AppRequestOptions) super.f0(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions g0(float sizeMultiplier) {
        return (AppRequestOptions) super.g0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions h0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.h0(skipMemoryCache);
    }

    @Override
    public AppRequestOptions k0(y5.k transformation) {
        return (AppRequestOptions) super.k0(transformation);
    }

    @Override
    public AppRequestOptions m0(boolean isTransformationRequired) {
        return (AppRequestOptions) super.m0(isTransformationRequired);
    }

    @Override
    public AppRequestOptions a(r6.a_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions f(Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public AppRequestOptions g(b6.a_2 downsampleStrategy) {
        return (AppRequestOptions) super.g(downsampleStrategy);
    }

    @Override
    public AppRequestOptions h(i6.m compressionFormat) {
        return (AppRequestOptions) super.h(compressionFormat);
    }

    @Override
    public AppRequestOptions i(Drawable errorDrawable) {
        return (AppRequestOptions) super.i(errorDrawable);
    }

    /**
     * Exposes j under a readable name; it is not an override, so callers of j on the superclass
     * type get the unnarrowed result.
     */
    public AppRequestOptions autoCloneOptions() {
        return (AppRequestOptions) super.j();
    }

    @Override
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }
}
