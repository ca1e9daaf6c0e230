/*
 * Wraps an optional result as Success, or as Error carrying a Throwable plus optional data.
 */
package com.dranotix.purchase.internal.util

sealed class Resource<T>(
    val data: T? = null,
    val error: Throwable? = null
) {

    class Success<T>(data: T?) : Resource<T>(data)

    class Error<T>(throwable: Throwable, data: T? = null) : Resource<T>(data, throwable)
}
