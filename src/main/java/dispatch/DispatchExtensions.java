package dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import support.NullChecks;

public abstract class DispatchExtensions {
    /**
     * Kotlin-style extension; "<this>" is the name given to the receiver in its null check.
     */
    public static final void runOn(DispatchHolder receiver, Function0<Unit> block) {
        NullChecks.checkParameter(receiver, "<this>");
        NullChecks.checkParameter(block, "block");
        receiver.getDispatcher().runBlock(block);
    }
}
