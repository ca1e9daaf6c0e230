/*
 * Abstract base that passes an optional FullscreenVideoHelper parent and a coroutine context,
 * empty by default, unchanged to ScopedViewModel.
 */
package app.core.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineViewModel(
        parent: FullscreenVideoHelper? = null,
        coroutineContext: CoroutineContext = EmptyCoroutineContext) : ScopedViewModel(parent, coroutineContext)
