package com.dranotix.authenticationsdk.internal.external

/**
 * The external token belongs to no account yet; the login goes on with the open id flow.
 */
internal class NewUserException(message: String? = null) : Exception(message)
