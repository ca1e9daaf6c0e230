/*
 * Static helper that runs a block through whichever runner a DispatchHolder supplies.
 */
package dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class DispatchExtensions {
    public static final void runOn(DispatchHolder receiver, Function0<Unit> block) {
        // A null receiver or block fails fast, before the holder's dispatcher is ever fetched.
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        receiver.getDispatcher().runBlock(block);
    }
}
