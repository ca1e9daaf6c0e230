/*
 * Pairs an operation id with a URL, both required; equality compares both.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

data class AssignOperation(
    val id: String,
    val url: String
)
