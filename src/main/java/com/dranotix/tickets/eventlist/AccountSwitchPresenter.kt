package com.dranotix.tickets.eventlist

import android.content.Context
import android.view.View

/**
 * The account switcher above the events list. The list layout of this SDK copy holds no switcher
 * panel, so taking the view only remembers it, and collapsing has nothing open to close.
 */
class AccountSwitchPresenter(private val context: Context) {

    private var view: View? = null

    fun takeView(view: View) {
        this.view = view
    }

    fun collapse() {
        view?.clearFocus()
    }

    fun hideView(view: View) {
        this.view = null
    }
}
