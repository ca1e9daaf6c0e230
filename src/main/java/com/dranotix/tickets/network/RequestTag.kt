package com.dranotix.tickets.network

/**
 * Tags that group the SDK's requests in the queue, so one kind can be cancelled at a time.
 */
enum class RequestTag {
    GET_ALL_EVENTS,
    GET_EVENT_ORDER,
    GET_EVENT_TICKETS,
    START_TRANSFER,
    CANCEL_TRANSFER,
    CANCEL_RESELL,
    LOAD_INVITES
}
