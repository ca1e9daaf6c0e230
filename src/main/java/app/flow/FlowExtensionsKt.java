package app.flow;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public abstract class FlowExtensionsKt {
    /**
     * Throws on a null receiver; each call builds a new wrapper.
     */
    public static final DiscardingFlow discardResult(Flow $this$discardResult) {
        Intrinsics.checkNotNullParameter($this$discardResult, "<this>");
        return new DiscardingFlow($this$discardResult);
    }
}
