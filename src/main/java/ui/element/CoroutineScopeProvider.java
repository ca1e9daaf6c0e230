package ui.element;

import v20.CoroutineScope;

/**
 * Supplies the coroutine scope that element models are created in.
 */
public interface CoroutineScopeProvider {
    CoroutineScope getCoroutineScope();
}
