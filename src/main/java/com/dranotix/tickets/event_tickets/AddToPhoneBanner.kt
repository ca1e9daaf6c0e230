package com.dranotix.tickets.event_tickets

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * The banner on the tickets screen that tells the fan the tickets can be added to the phone.
 */
class AddToPhoneBanner(private val root: ViewGroup) {

    private var snackbar: Snackbar? = null

    /**
     * An auto-dismissed banner closes after a while; otherwise it stays until swiped away.
     */
    fun display(message: String, autoDismiss: Boolean) {
        snackbar = Snackbar.make(
            root,
            message,
            if (autoDismiss) Snackbar.LENGTH_LONG else Snackbar.LENGTH_INDEFINITE
        ).also { it.show() }
    }

    fun isDisplayed(): Boolean = snackbar?.isShownOrQueued == true
}
