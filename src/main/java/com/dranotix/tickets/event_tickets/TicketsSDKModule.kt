package com.dranotix.tickets.event_tickets

/**
 * A module shown below the tickets of an order: one of the SDK's own or one the app adds.
 */
interface TicketsSDKModule
