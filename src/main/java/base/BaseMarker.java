/*
 * Empty abstract base; subclasses must supply the CoroutineScope coroutine context themselves.
 */
package base;

import kotlinx.coroutines.CoroutineScope;

public abstract class BaseMarker implements CoroutineScope {
}
