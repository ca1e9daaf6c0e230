/*
 * Creates a ListViewModel bound to the given coroutine scope, hands it to the caller's closure for
 * setup, and returns it.
 */
package app.request

import kotlinx.coroutines.CoroutineScope
import viewmodel2.ListViewModel

abstract class BasicRequestBuilders {

    companion object Factory {
        fun basicRequest(
            coroutineScope: CoroutineScope,
            closure: (ListViewModel) -> Unit
        ): ListViewModel {

            val request = ListViewModel(coroutineScope)
            closure(request)

            return request
        }
    }
}
