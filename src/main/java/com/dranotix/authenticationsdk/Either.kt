package com.dranotix.authenticationsdk

/**
 * Result of a public call: either an error or the data asked for.
 */
sealed class Either<out E, out D> {
    data class Error<out E>(val error: E) : Either<E, Nothing>()

    data class Data<out D>(val data: D) : Either<Nothing, D>()

    fun getOrNull(): D? = (this as? Data)?.data
}
