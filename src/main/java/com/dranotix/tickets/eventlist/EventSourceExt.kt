package com.dranotix.tickets.eventlist

import com.dranotix.authenticationsdk.AuthSource

/**
 * The sign-in backend whose session serves an event of this source; null for third-party events.
 */
fun EventSource.toAuthSource(): AuthSource? = when (this) {
    EventSource.HOST -> AuthSource.HOST
    EventSource.ARCHTICS -> AuthSource.ARCHTICS
    EventSource.MICROFLEX -> AuthSource.MFX
    EventSource.SPORTXR -> AuthSource.SPORTXR
    EventSource.THIRD_PARTY -> null
}
