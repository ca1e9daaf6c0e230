package com.dranotix.presencesdk.util

/**
 * Holds either an error or a data value; wrap returns whichever function's result matches.
 */
sealed class Either<out E, out D> {
    class Error<E>(val e: E) : Either<E, Nothing>()
    class Data<D>(val d: D) : Either<Nothing, D>()

    fun wrap(fnE: (E) -> Any?, fnD: (D) -> Any?): Any? =
        when (this) {
            is Error -> fnE(this.e)
            is Data -> fnD(this.d)
        }

    fun isData() = this is Data
    fun isError() = this is Error
}
