/*
 * Glide target that hands each loaded bitmap to a Kotlin callback. onResourceReady forwards to
 * deliverBitmap, which checks the bitmap for null and invokes the callback; the transition is
 * ignored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    private final Function1 readyCallback;

    public BitmapTarget(Function1 onResourceReady) {
        super();
        // Null is rejected at construction, so readyCallback is never null later.
        Intrinsics.checkNotNullParameter(onResourceReady, "onResourceReady");
        this.readyCallback = onResourceReady;
    }

    public void deliverBitmap(Bitmap resource, Transition transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        readyCallback.invoke(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Bitmap resource, Transition transition) {
        deliverBitmap(resource, transition);
    }
}
