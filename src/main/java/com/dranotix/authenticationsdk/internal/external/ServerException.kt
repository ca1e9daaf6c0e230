/*
 * Pairs an HTTP status code with an optional message in a throwable exception.
 */
package com.dranotix.authenticationsdk.internal.external

import android.annotation.SuppressLint

@SuppressLint("filename")
data class ServerException(
    val httpCode: Int,
    override val message: String?
) : Exception()
