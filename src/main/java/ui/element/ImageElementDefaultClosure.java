/*
 * No-op closure used as the default configuration step for image buttons; it only rejects a null
 * receiver.
 */
package ui.element;

import kotlin.Unit;

import viewmodel2.ButtonModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ImageElementDefaultClosure extends Lambda implements Function1 {
    public static final ImageElementDefaultClosure INSTANCE = new ImageElementDefaultClosure();

    public final void invoke(ButtonModel button) {
        Intrinsics.checkNotNullParameter(button, "$this$null");
    }

    /**
     * Casts the generic argument to ButtonModel and returns Unit, leaving the button as it was.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ButtonModel) o);
        return Unit.INSTANCE;
    }

    ImageElementDefaultClosure() {
        super(1);
    }
}
