/*
 * discardResult is the extension-style entry point that wraps a non-null flow in DiscardingFlow.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public abstract class FlowExtensionsKt {
    public static final DiscardingFlow discardResult(Flow receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return new DiscardingFlow(receiver);
    }
}
