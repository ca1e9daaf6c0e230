package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

/**
 * Where the tickets screen goes once the assign screen has closed: the assign screen sets it, the
 * tickets screen reads it when it comes back and then resets it.
 */
internal interface AssignSenderNavigationManager {
    fun setNavigationType(navigationType: NavigationType)
    fun getCurrentNavigationType(): NavigationType
    fun resetNavigation()
}
