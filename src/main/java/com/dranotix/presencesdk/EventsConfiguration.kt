/*
 * Holds an optional context and events listener, built through the nested Builder, whose setters
 * return the builder so calls can be chained.
 */
package com.dranotix.presencesdk

import android.content.Context

class EventsConfiguration private constructor(
    var context: Context?,
    var eventsListener: EventsListener?
) {
    data class Builder(
        var mContext: Context? = null,
        var mEventsListener: EventsListener? = null
    ) {

        fun context(context: Context) = apply { mContext = context }

        fun eventsListener(eventsListener: EventsListener) =
            apply { mEventsListener = eventsListener }

        /**
         * Fields never set stay null in the result.
         */
        fun build(): EventsConfiguration {
            return EventsConfiguration(
                mContext, mEventsListener
            )
        }
    }
}
