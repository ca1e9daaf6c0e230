package ui.element;

import jz.Unit;

import viewmodel2.ButtonModel;

import xz.Function1;

import yz.Intrinsics;
import yz.Lambda;

/**
 * Shared closure for text elements built without one. It only checks its argument.
 */
final class TextElementDefaultClosure extends Lambda implements Function1 {
    public static final TextElementDefaultClosure INSTANCE = new TextElementDefaultClosure();

    public final void invoke(ButtonModel button) {
        Intrinsics.i(button, "$this$null");
    }

    @Override
    public Object invoke(Object o) {
        invoke((ButtonModel) o);
        return Unit.a;
    }

    TextElementDefaultClosure() {
        super(1);
    }
}
