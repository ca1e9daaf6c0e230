package com.dranotix.tickets.newarchitecture.assign.common.domain

/**
 * Outcome of an assign use case: loading, its data, or the error it ended with.
 */
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val error: Throwable) : Result<Nothing>()

    object Loading : Result<Nothing>()
}
