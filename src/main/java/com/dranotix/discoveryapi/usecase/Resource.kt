package com.dranotix.discoveryapi.usecase

/**
 * Result of a Discovery call: data on success, the error (and any data) on failure.
 */
sealed class Resource<T>(
    val data: T? = null,
    val error: Throwable? = null
) {
    class Success<T>(data: T?) : Resource<T>(data)
    class Error<T>(error: Throwable, data: T? = null) : Resource<T>(data, error)
}

fun <T> Resource<T>.isSuccess(): Boolean = this is Resource.Success<T>

fun <T> Resource<T>.isError(): Boolean = this is Resource.Error<T>
