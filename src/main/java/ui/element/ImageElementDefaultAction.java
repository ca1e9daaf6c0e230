/*
 * No-op Function0 used as the image button action when bit 2 of the mask is set.
 */
package ui.element;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ImageElementDefaultAction extends Lambda implements Function0 {
    public static final ImageElementDefaultAction INSTANCE = new ImageElementDefaultAction();

    // Default action: does nothing
    public final void perform() {}

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    /**
     * Arity 0, matching Function0.
     */
    ImageElementDefaultAction() {
        super(0);
    }
}
