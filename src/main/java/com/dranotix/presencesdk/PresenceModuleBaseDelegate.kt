package com.dranotix.presencesdk

/**
 * Told when the member taps an action button of a ticket module, with the button's text and which
 * button it was.
 */
interface PresenceModuleBaseDelegate {
    fun userDidPressActionButton(url: String?, state: String?)
}
