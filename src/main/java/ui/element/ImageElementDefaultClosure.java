package ui.element;

import jz.Unit;

import viewmodel2.ButtonModel;

import xz.Function1;

import yz.Intrinsics;
import yz.Lambda;

/**
 * Shared closure for image elements built without one. It only checks its argument.
 */
final class ImageElementDefaultClosure extends Lambda implements Function1 {
    public static final ImageElementDefaultClosure INSTANCE = new ImageElementDefaultClosure();

    public final void invoke(ButtonModel button) {
        Intrinsics.i(button, "$this$null");
    }

    @Override
    public Object invoke(Object o) {
        invoke((ButtonModel) o);
        return Unit.a;
    }

    ImageElementDefaultClosure() {
        super(1);
    }
}
