/*
 * Wraps a plain function as a LiveData observer that forwards each value to it. Equality and hash
 * are based on the wrapped function, so two adapters around the same function compare equal.
 */
package com.dranotix.tickets.event_tickets

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
