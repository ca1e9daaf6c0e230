package app.core2;

import app.flow.DiscardingFlow;
import app.model.BackendName;

/**
 * Makes a flow per backend name and hands back the current one.
 */
public interface SessionProvider {
    DiscardingFlow create(BackendName name);
    void reset();
    DiscardingFlow getCurrent();
}
