/*
 * Wraps a coroutine Flow in a FlowWrapper through a static helper that rejects a null receiver
 * first.
 */
package app.flow2;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public abstract class FlowExtensionsKt {

    public static final FlowWrapper toWrapper(Flow receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return new FlowWrapper(receiver);
    }
}
