/*
 * No-op closure used by createRemoteImageElement$default when bit 8 is set; it only rejects a null
 * image view.
 */
package ui.element;

import kotlin.Unit;

import viewmodel2.ImageViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RemoteImageElementDefaultClosure extends Lambda implements Function1 {
    public static final RemoteImageElementDefaultClosure INSTANCE = new RemoteImageElementDefaultClosure();

    public final void invoke(ImageViewModel imageView) {
        Intrinsics.checkNotNullParameter(imageView, "$this$null");
    }

    /**
     * Casts the generic argument to ImageViewModel, which fails for any other type, and returns
     * Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ImageViewModel) o);
        return Unit.INSTANCE;
    }

    RemoteImageElementDefaultClosure() {
        super(1);
    }
}
