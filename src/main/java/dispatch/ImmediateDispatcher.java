/*
 * Block runner that invokes each block synchronously on the calling thread, finishing before
 * runBlock returns.
 */
package dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ImmediateDispatcher implements BlockRunner {

    @Override
    public void runBlock(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        block.invoke();
    }
}
