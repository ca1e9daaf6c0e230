/*
 * Contract that supplies a DiscardingFlow through one source() call.
 */
package app.core2;

import app.flow.DiscardingFlow;

public interface SessionSource {
    DiscardingFlow source();
}
