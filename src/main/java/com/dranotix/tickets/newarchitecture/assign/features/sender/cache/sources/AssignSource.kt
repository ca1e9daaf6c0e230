package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.AssigneeCache

/**
 * In-memory holder of the flow's committed data and of the assignee being built.
 */
class AssignSource {
    var assignData: AssignData = AssignData()
    var assigneeInProgress: AssigneeCache? = null

    fun clear() {
        assignData = AssignData()
        assigneeInProgress = null
    }
}
