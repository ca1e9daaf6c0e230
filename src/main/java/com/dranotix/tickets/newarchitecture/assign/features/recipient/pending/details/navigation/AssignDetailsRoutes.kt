package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation

/**
 * Defines routes and arguments for the Assignment Details section.
 * It provides constants for route patterns and a function to generate specific route strings.
 */
object AssignDetailsRoutes {

    // Route Arguments
    // These are used as keys for navigation arguments.
    const val ASSIGN_DETAILS_EVENT_ID_ARG = "eventId"
    const val ASSIGN_DETAILS_ASSIGN_ID_ARG = "assignId"
    /**
     * These key names must match the placeholders in ASSIGN_DETAILS_ROUTE. getAssignDetailsRoute
     * fills the same segments in the same order, e.g. ("e1", "a2", "list") gives
     * "assign_details/e1/a2/list". A value containing "/" adds segments and no longer fits the
     * pattern.
     */
    const val ASSIGN_DETAILS_SOURCE_ARG = "source"

    // Routes
    private const val ASSIGN_DETAILS_PREFIX = "assign_details"

    // Route pattern with argument placeholders.
    // Example: assign_details/{eventId}/{assignId}/{source}
    const val ASSIGN_DETAILS_ROUTE =
        "$ASSIGN_DETAILS_PREFIX/{$ASSIGN_DETAILS_EVENT_ID_ARG}/{$ASSIGN_DETAILS_ASSIGN_ID_ARG}/{$ASSIGN_DETAILS_SOURCE_ARG}"

    /**
     * Generates a specific route string for navigating to the Assignment Details screen
     * with the given eventId, assignId and source.
     */
    fun getAssignDetailsRoute(eventId: String, assignId: String, source: String): String =
        "$ASSIGN_DETAILS_PREFIX/$eventId/$assignId/$source"
}
