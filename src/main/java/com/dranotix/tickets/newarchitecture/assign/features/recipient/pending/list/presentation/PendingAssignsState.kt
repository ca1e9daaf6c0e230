/*
 * Immutable state that the view model replaces by copy; a null field means not loaded yet or, for
 * banner, nothing to show.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.model.PendingAssign

/**
 * UI state for the [PendingAssignsViewModel]
 */
data class PendingAssignsState(
    val banner: Banner? = null,
    val errorMsg: String? = null,
    val assigns: List<PendingAssign>? = null
) {
    /**
     * Set only when at least one pending assign exists.
     */
    data class Banner(val itemsCount: Int)
}
