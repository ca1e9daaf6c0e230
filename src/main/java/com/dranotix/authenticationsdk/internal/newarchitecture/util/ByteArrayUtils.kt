/*
 * Converts between UUIDs, Base64 text and byte arrays and hashes bytes with SHA-256; each helper
 * is a standalone extension with no shared state.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.util

import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

/**
 * Writes the most significant long and then the least significant one, big-endian by ByteBuffer
 * default, giving exactly 16 bytes.
 */
internal fun UUID.fromUUID(): ByteArray =
    ByteBuffer.wrap(ByteArray(16)).also {
        it.putLong(mostSignificantBits)
        it.putLong(leastSignificantBits)
    }.array()

/**
 * Returns null instead of throwing when the text is not valid URL-safe Base64.
 */
internal fun String.fromBase64Url(): ByteArray? = try {
    Base64.getUrlDecoder().decode(this)
} catch (ex: IllegalArgumentException) {
    null
}

internal fun ByteArray.sha256(): ByteArray = MessageDigest
    .getInstance("SHA-256").digest(this)

internal fun ByteArray.toBase64Url(): String = Base64
    .getUrlEncoder()
    .withoutPadding()
    .encodeToString(this)

internal fun ByteArray.toBase64(): String = Base64
    .getEncoder()
    .withoutPadding()
    .encodeToString(this)
