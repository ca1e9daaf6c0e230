package ui.element;

import jz.Unit;

import viewmodel2.ImageViewModel;

import xz.Function1;

import yz.Intrinsics;
import yz.Lambda;

/**
 * Shared closure for remote image elements built without one. It only checks its argument.
 */
final class RemoteImageElementDefaultClosure extends Lambda implements Function1 {
    public static final RemoteImageElementDefaultClosure INSTANCE = new RemoteImageElementDefaultClosure();

    public final void invoke(ImageViewModel imageView) {
        Intrinsics.i(imageView, "$this$null");
    }

    @Override
    public Object invoke(Object o) {
        invoke((ImageViewModel) o);
        return Unit.a;
    }

    RemoteImageElementDefaultClosure() {
        super(1);
    }
}
