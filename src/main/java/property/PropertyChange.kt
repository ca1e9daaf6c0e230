package property

import kotlin.reflect.KProperty

/** A change of a delegated property: its old and new value, and where it came from when known. */
data class PropertyChange(
    val property: KProperty<*>,
    val oldValue: Any?,
    val newValue: Any?,
    val origin: Any? = null
)
