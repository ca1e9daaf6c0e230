/*
 * A two-case result that holds either an error or data; wrap folds it into one value, so
 * Data(3).wrap({ 0 }, { it * 2 }) gives 6.
 */
package com.dranotix.presencesdk.util

sealed class Either<out E, out D> {
    class Error<E>(val e: E) : Either<E, Nothing>()
    class Data<D>(val d: D) : Either<Nothing, D>()

    fun <R> wrap(onError: (E) -> R, onData: (D) -> R): R =
        when (this) {
            is Error -> onError(this.e)
            is Data -> onData(this.d)
        }

    fun isData() = this is Data
    fun isError() = this is Error

    /**
     * The same tests read as properties, as some callers do.
     */
    @get:JvmName("isDataValue")
    val isData: Boolean
        get() = this is Data
}
