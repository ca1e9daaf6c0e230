/*
 * Holds the fixed strings for analytics. Action gives the event names passed to the app's handler,
 * and ActionData gives the Bundle keys sent with them. TmxProxyAnalyticsApi uses some of these
 * constants and sends other names as literal strings.
 */
package com.dranotix.tickets.eventanalytic

/**
 * Names of the analytics actions the SDK reports, and of the data keys sent with them.
 */
object UserAnalyticsActions {
    /**
     * The app's handler receives these exact strings, so renaming an actionName changes what apps
     * that match on the name will see.
     */
    enum class Action(val actionName: String) {
        ACTION_MYTICKETSCREENSHOWED("com.dranotix.tickets.MYTICKETSCREENSHOWED"),
        ACTION_MYTICKETBARCODESCREENSHOWED("com.dranotix.tickets.MYTICKETBARCODESCREENSHOWED"),
        ACTION_MY_TICKETS_HELP("com.dranotix.tickets.MYTICKETSHELP"),
        ACTION_TRANSFERINITIATED("com.dranotix.tickets.TRANSFERINITIATED"),
        ACTION_TRANSFERCANCELLED("com.dranotix.tickets.TRANSFERCANCELLED"),
        ACTION_RESALECANCELLED("com.dranotix.tickets.RESALECANCELLED"),
        ACTION_HEALTH_CHECK_MORE_INFO_CLICK("com.dranotix.tickets.HEALTHCHECKMOREINFO"),
        ACTION_HEALTH_CHECK_LEARN_MORE_CLICK("com.dranotix.tickets.HEALTHCHECKLEARNMORE"),
        ACTION_HEALTH_CHECK_GOT_IT_CLICK("com.dranotix.tickets.HEALTHCHECKGOTIT")
    }

    /**
     * Unlike the action names, these keys are bare snake_case names with no package prefix.
     */
    enum class ActionData(val actionDataName: String) {
        EVENT_ID("event_id"),
        EVENT_NAME("event_name"),
        EVENT_DATE("event_date"),
        EVENT_IMAGE_URL("event_image_url"),
        EVENT_ARTIST_ID("artist_id"),
        EVENT_ARTIST_NAME("artist_name"),
        CANCEL_TRANSFER_ID("cancel_transfer_id"),
        CANCEL_TRANSFER_ORDER_ID("cancel_transfer_order_id"),
        CANCEL_RESALE_POSTING_ID("cancel_resale_posting_id"),
        INITIATE_TRANSFER_TICKET_FACEVALUE("initiate_transfer_ticket_facevalue"),
        INITIATE_TRANSFER_TICKET_SERIALIZABLE("initiate_transfer_ticket_serializable")
    }
}
