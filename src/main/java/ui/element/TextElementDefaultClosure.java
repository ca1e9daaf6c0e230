/*
 * No-op closure substituted for text buttons when bit 4 of the mask is set; it only rejects a null
 * receiver.
 */
package ui.element;

import kotlin.Unit;

import viewmodel2.ButtonModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TextElementDefaultClosure extends Lambda implements Function1 {
    public static final TextElementDefaultClosure INSTANCE = new TextElementDefaultClosure();

    public final void invoke(ButtonModel button) {
        Intrinsics.checkNotNullParameter(button, "$this$null");
    }

    /**
     * Casts the generic argument to ButtonModel and returns Unit, changing nothing.
     */
    @Override
    public Object invoke(Object o) {
        invoke((ButtonModel) o);
        return Unit.INSTANCE;
    }

    TextElementDefaultClosure() {
        super(1);
    }
}
