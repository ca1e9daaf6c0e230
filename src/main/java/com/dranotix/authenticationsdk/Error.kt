package com.dranotix.authenticationsdk

/**
 * An error of a public call, with the HTTP code when a server gave one.
 */
data class Error(val code: Int? = null, val message: String = "")
