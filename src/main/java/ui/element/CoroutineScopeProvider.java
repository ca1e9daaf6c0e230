/*
 * Supplies the coroutine scope that element builders pass to their request factories.
 */
package ui.element;

import kotlinx.coroutines.CoroutineScope;

public interface CoroutineScopeProvider {
    CoroutineScope getCoroutineScope();
}
