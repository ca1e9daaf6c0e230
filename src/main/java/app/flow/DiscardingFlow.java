/*
 * Wraps a flow so that collecting it emits exactly what the upstream emits, while hiding the
 * return value of the upstream collect. collect forwards the same collector and continuation, so
 * values reach the collector unchanged.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DiscardingFlow implements Flow {
    private final Flow upstream;

    public DiscardingFlow(Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        this.upstream = flow;
    }

    // Passes the suspension marker through, otherwise completes with Unit.
    @Override
    public Object collect(FlowCollector collector, Continuation $completion) {
        Object collect = this.upstream.collect(collector, $completion);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
