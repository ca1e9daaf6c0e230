/*
 * Cache form of an assign operation: its id and its url.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

data class AssignOperationCache(
    val id: String,
    val url: String
)
