package com.dranotix.presencesdk.event_tickets

data class DisplayableOrder(

    val orderId: String,

    val sections: List<Pair<String, String>> // List of name into value event mapped to the order.
) {
    /**
     * True only when the order holds more than one name/value section.
     */
    fun hasAdditionalSections() = sections.size > 1
}
