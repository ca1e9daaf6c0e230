package com.dranotix.purchase.internal.util

/**
 * A value sent through LiveData that is to be handled once.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * The content the first time it is asked for, then null.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
