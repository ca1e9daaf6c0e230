package com.dranotix.tickets.event_tickets

import com.google.android.material.appbar.MaterialToolbar

/**
 * What the tickets screens ask of the activity that hosts them.
 */
interface EventTicketsInterface {
    fun calcSoftKeyboardSize(): Int

    fun getToolbar(): MaterialToolbar

    fun isAddToPhoneBannerDisplayed(): Boolean
}
