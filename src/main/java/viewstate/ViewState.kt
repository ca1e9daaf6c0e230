package viewstate

import kotlinx.coroutines.CoroutineScope
import property.PropertyDelegate
import property.PropertyHolder

/**
 * A view model property that tells its owner of each change (PropertyHolder.onPropertyChange).
 */
typealias ViewState<T> = PropertyDelegate<T>

fun <T> viewState(initialValue: T, owner: PropertyHolder, coroutineScope: CoroutineScope): ViewState<T> =
    PropertyDelegate(initialValue, owner, coroutineScope)
