/*
 * compareNotNullAndEquals is true only for non-empty text that differs case-sensitively from obj,
 * and ifNullOrEmpty builds its default lazily.
 */
package com.dranotix.tickets.newarchitecture.util.text

inline fun String?.compareNotNullAndEquals(obj: String?): Boolean {
    return !this.isNullOrEmpty() && !equals(obj, ignoreCase = false)
}

inline fun <R : CharSequence> R?.ifNullOrEmpty(defaultValue: () -> R): R {
    return if (isNullOrEmpty()) defaultValue() else this
}
