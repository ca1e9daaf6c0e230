package property

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Holds the value of one delegated property of [owner]. A change of value is reported to the owner;
 * a bound flow writes every value it emits, until another flow is bound.
 */
class PropertyDelegate<T>(
    initialValue: T,
    private val owner: PropertyHolder,
    private val coroutineScope: CoroutineScope
) : ReadWriteProperty<Any?, T> {
    private var value: T = initialValue
    private var binding: Job? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        if (oldValue == value) return
        this.value = value
        owner.onPropertyChange(property, oldValue, value)
    }

    fun bindFlow(property: KProperty<*>, flow: Flow<T>) {
        binding?.cancel()
        binding = coroutineScope.launch { flow.collect { setValue(owner, property, it) } }
    }
}
