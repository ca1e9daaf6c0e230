package dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import support.NullChecks;

public final class ImmediateDispatcher implements BlockRunner {

    @Override
    public void runBlock(Function0<Unit> block) {
        NullChecks.checkParameter(block, "block");
        block.invoke();
    }
}
