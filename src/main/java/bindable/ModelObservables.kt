package bindable

import app.viewmodel2.FieldKey
import app.viewmodel2.ViewModel2
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.StatefulObservable

/**
 * The typed Kotlin form of ViewModel2.observe(key). A model that publishes no stream for the key
 * gives one that never emits.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ViewModel2.get(key: FieldKey): SCRATCHObservable<T> =
    observe(key) as SCRATCHObservable<T>? ?: StatefulObservable(true)
