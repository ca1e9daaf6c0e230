/*
 * Glide request options whose overrides call the superclass and cast the result, so chained option
 * calls keep the AppRequestOptions type. The class also holds one lazily created instance, built
 * with animation turned off and marked auto-clone. The class is final, so no subclass can change
 * these narrowed signatures.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

    /**
     * Null until the first getSharedInstance call; it is assigned there once and never reset.
     */
    private static AppRequestOptions sharedInstance;

    // Lazily built, locked instance shared by all callers.
    public static AppRequestOptions getSharedInstance() {
        if (sharedInstance == null) {
            // dontAnimate runs first, then autoClone. In Glide, autoClone locks the options so
            // that later modifying calls work on a copy, which keeps callers from altering the
            // shared instance.
            sharedInstance = new AppRequestOptions().autoCloneOptions().autoClone();
        }
        return sharedInstance;
    }

    /**
     * Every override below follows this pattern: delegate unchanged, then cast so the next call in
     * a chain sees AppRequestOptions.
     */
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions placeholder(Drawable placeholderDrawable) {
        return (AppRequestOptions) super.placeholder(placeholderDrawable);
    }

    @Override
    public AppRequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    /**
     * Both arguments pass through raw; the value is not checked against the option's type here.
     */
    @Override
    public AppRequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    /**
     * The parameter named diskCacheStrategy carries the DecodeFormat, passed through as is.
     */
    @Override
    public AppRequestOptions format(DecodeFormat diskCacheStrategy) {
        return (AppRequestOptions) super.format(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestOptions transform(Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * The boolean named isTransformationRequired is the useAnimationPool flag handed to the
     * superclass.
     */
    @Override
    public AppRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    /**
     * Accepts any BaseRequestOptions, not only this subclass, and still returns the narrowed type.
     */
    @Override
    public AppRequestOptions apply(BaseRequestOptions other) {
        return (AppRequestOptions) super.apply(other);
    }

    /**
     * Used by getSharedInstance as the last step in building the shared instance.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * Gives a copy typed as AppRequestOptions. In Glide, a copy of a locked instance can be
     * modified.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * The parameter named compressionFormat carries the DiskCacheStrategy.
     */
    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy compressionFormat) {
        return (AppRequestOptions) super.diskCacheStrategy(compressionFormat);
    }

    @Override
    public AppRequestOptions error(Drawable errorDrawable) {
        return (AppRequestOptions) super.error(errorDrawable);
    }

    /**
     * Exposes dontAnimate under a readable name; it is not an override, so callers of dontAnimate on the superclass
     * type get the unnarrowed result.
     */
    public AppRequestOptions autoCloneOptions() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }
}
