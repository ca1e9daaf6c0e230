package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a bitmap load result to a Kotlin callback; the transition is ignored.
 */
public final class BitmapTarget extends s6.c_2 {
    private final Function1 readyCallback;

    public BitmapTarget(Function1 onResourceReady) {
        super();
        // Throws at construction on null, not at delivery.
        Intrinsics.checkNotNullParameter(onResourceReady, "onResourceReady");
        this.readyCallback = onResourceReady;
    }

    public void deliverBitmap(Bitmap resource, t6.d_2 transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        readyCallback.invoke(resource);
    }

    @Override
    public void e(Drawable placeholder) {

    }

    @Override
    public void h(Object resource, t6.d_2 transition) {
        // Throws ClassCastException if the delivered resource is not a Bitmap.
        deliverBitmap((Bitmap) resource, transition);
    }
}
