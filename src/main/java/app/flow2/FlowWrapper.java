package app.flow2;

import kotlinx.coroutines.flow.Flow;

/**
 * Hands a Flow, such as an element's property-change events, to code that does not run
 * coroutines itself.
 */
public class FlowWrapper<T> {
    private final Flow<T> flow;

    public FlowWrapper(Flow<T> flow) {
        this.flow = flow;
    }

    public Flow<T> getFlow() {
        return flow;
    }
}
