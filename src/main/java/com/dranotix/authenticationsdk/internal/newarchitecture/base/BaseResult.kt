package com.dranotix.authenticationsdk.internal.newarchitecture.base

/**
 * Result of an internal operation: a value, a typed error, or an unexpected exception.
 */
internal sealed class BaseResult<out S, out E> {
    data class Success<out S>(val value: S) : BaseResult<S, Nothing>()

    data class Error<out E>(val error: E) : BaseResult<Nothing, E>()

    data class GenericError(val throwable: Throwable) : BaseResult<Nothing, Nothing>()
}

internal fun <S> S.toSuccessResult(): BaseResult<S, Nothing> = BaseResult.Success(this)

internal fun Throwable.toGenericError(): BaseResult<Nothing, Nothing> = BaseResult.GenericError(this)
