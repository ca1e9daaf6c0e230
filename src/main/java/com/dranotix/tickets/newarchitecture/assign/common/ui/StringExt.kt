package com.dranotix.tickets.newarchitecture.assign.common.ui

/**
 * Matches two contact values (e-mail, phone) ignoring case; a missing or blank value matches nothing.
 */
fun String?.isEqualsTo(other: String?): Boolean =
    !isNullOrBlank() && equals(other, ignoreCase = true)
