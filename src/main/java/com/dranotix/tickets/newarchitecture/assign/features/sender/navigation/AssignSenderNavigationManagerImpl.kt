/*
 * Keeps the pending navigation type in one in-memory field. A set overwrites it, a get reads it
 * without clearing it, and a reset puts it back to IDLE.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

internal class AssignSenderNavigationManagerImpl : AssignSenderNavigationManager {
    /**
     * Starts as IDLE, so a read before any set returns IDLE.
     */
    private var navigationType = NavigationType.IDLE

    override fun setNavigationType(navigationType: NavigationType) {
        this.navigationType = navigationType
    }

    override fun getCurrentNavigationType(): NavigationType = navigationType

    override fun resetNavigation() {
        navigationType = NavigationType.IDLE
    }
}
