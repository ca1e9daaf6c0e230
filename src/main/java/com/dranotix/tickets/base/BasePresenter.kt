package com.dranotix.tickets.base

/**
 * Base of the SDK's presenters: holds the view the presenter drives, null until set.
 */
open class BasePresenter<V> {

    var view: V? = null
        @JvmName("assignView") private set

    fun setView(view: V) {
        this.view = view
    }

    fun dropView() {
        view = null
    }
}
