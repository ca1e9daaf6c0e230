package property

import kotlinx.coroutines.CoroutineScope

/** Makes the delegates of the properties of a [PropertyHolder]. */
object PropertyDelegateFactory {

    @JvmStatic
    fun <T> create(initialValue: T, owner: PropertyHolder, coroutineScope: CoroutineScope): PropertyDelegate<T> =
        PropertyDelegate(initialValue, owner, coroutineScope)
}
