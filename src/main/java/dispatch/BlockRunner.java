/*
 * Abstraction for running a no-argument Kotlin block through some execution strategy.
 */
package dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BlockRunner {
    void runBlock(Function0<Unit> block);
}
