package com.dranotix.tickets.customui

import android.content.Context

/**
 * Remembers whether the events screen has checked for a web URL to show since the last logout.
 * No web URL is configured in this SDK copy, so the check shows nothing.
 */
object TmxWebURLHelper {

    private var checked = false

    @JvmStatic
    fun checkIfShowWebURL(context: Context) {
        checked = true
    }

    /**
     * Called on logout, so the next login checks again.
     */
    @JvmStatic
    fun clearSavedState() {
        checked = false
    }
}
