/*
 * Narrows the return type of the Glide request builder's chainable methods to AppRequestBuilder,
 * so a chain of calls keeps this class's type from start to end. Each method calls the superclass
 * method of the same name with its arguments unchanged and casts what comes back; none adds
 * behaviour of its own. A cast throws ClassCastException if the superclass hands back an object of
 * another class. AppRequestManager.as creates instances inside this package.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class AppRequestBuilder extends RequestBuilder {

    /**
     * Package-private, so code outside app.ui cannot construct this builder directly.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass,
                      Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The cast is all this override adds; it lets a caller continue the chain with methods such as
     * asBitmapRequest that exist only on this subclass.
     */
    @Override
    public AppRequestBuilder n0(r6.e_2 requestListener) {
        return (AppRequestBuilder) super.n0(requestListener);
    }

    @Override
    public AppRequestBuilder a(r6.a_2 other) {
        return (AppRequestBuilder) super.a(other);
    }

    /**
     * Not an override: it calls the superclass c() under this name and narrows its result, so code
     * calling c() on a RequestBuilder reference still gets the wider type.
     */
    public AppRequestBuilder asBitmapRequest() {
        return (AppRequestBuilder) super.c();
    }

    /**
     * Same pattern as asBitmapRequest, wrapping the superclass d().
     */
    public AppRequestBuilder asGifRequest() {
        return (AppRequestBuilder) super.d();
    }

    /**
     * The cast holds only while the copy keeps the runtime class of this object.
     */
    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder f(Class resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    public AppRequestBuilder g(b6.a_2 downsampleStrategy) {
        return (AppRequestBuilder) super.g(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder h(i6.m transformation) {
        return (AppRequestBuilder) super.h(transformation);
    }

    @Override
    public AppRequestBuilder i(Drawable drawable) {
        return (AppRequestBuilder) super.i(drawable);
    }

    @Override
    public AppRequestBuilder j() {
        return (AppRequestBuilder) super.j();
    }

    @Override
    public AppRequestBuilder A0(Object model) {
        return (AppRequestBuilder) super.A0(model);
    }

    @Override
    public AppRequestBuilder load(String model) {
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder O() {
        return (AppRequestBuilder) super.O();
    }

    @Override
    public AppRequestBuilder P() {
        return (AppRequestBuilder) super.P();
    }

    @Override
    public AppRequestBuilder Q() {
        return (AppRequestBuilder) super.Q();
    }

    @Override
    public AppRequestBuilder R() {
        return (AppRequestBuilder) super.R();
    }

    /**
     * Both arguments are passed through untouched; any checks on width and height are left to the
     * superclass.
     */
    @Override
    public AppRequestBuilder V(int width, int height) {
        return (AppRequestBuilder) super.V(width, height);
    }

    @Override
    public AppRequestBuilder X(Drawable drawable) {
        return (AppRequestBuilder) super.X(drawable);
    }

    @Override
    public AppRequestBuilder Y(v5.c_2 signature) {
        return (AppRequestBuilder) super.Y(signature);
    }

    @Override
    public AppRequestBuilder e0(y5.f_2 option, Object value) {
        return (AppRequestBuilder) super.e0(option, value);
    }

    @Override
    public AppRequestBuilder f0(y5.e_2 strategy) {
        return (AppRequestBuilder) super.f0(strategy);
    }

    @Override
    public AppRequestBuilder g0(float sizeMultiplier) {
        return (AppRequestBuilder) super.g0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder h0(boolean skip) {
        return (AppRequestBuilder) super.h0(skip);
    }

    @Override
    public AppRequestBuilder k0(y5.k transformation) {
        return (AppRequestBuilder) super.k0(transformation);
    }

    @Override
    public AppRequestBuilder E0(com.bumptech.glide.i_2 transitionOptions) {
        return (AppRequestBuilder) super.E0(transitionOptions);
    }

    @Override
    public AppRequestBuilder m0(boolean isTransformationRequired) {
        return (AppRequestBuilder) super.m0(isTransformationRequired);
    }
}
