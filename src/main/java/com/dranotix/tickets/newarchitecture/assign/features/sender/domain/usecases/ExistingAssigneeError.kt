package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

/**
 * The ticket already has an assignee, so a new one cannot be confirmed.
 */
class ExistingAssigneeError : Exception("The ticket already has an assignee")
