/*
 * Base64 helpers over a string's UTF-8 bytes: one encodes the text itself, the other encodes its
 * SHA-256 digest in the URL-safe alphabet.
 */
package com.dranotix.presencesdk.util

import android.util.Base64

import java.security.MessageDigest

internal fun String.toBase64Encoded() = Base64.encodeToString(
    toByteArray(),
    Base64.NO_WRAP or
            Base64.NO_PADDING
)

/**
 * A 32-byte digest always encodes to 43 characters here, since padding is dropped and 256 bits
 * need 43 six-bit characters.
 */
internal fun String.generateCodeChallenge() = Base64.encodeToString(
    MessageDigest.getInstance("SHA-256").let {
        it.update(
            this.toByteArray()
        );
        it.digest()
    }, Base64.URL_SAFE or
            Base64.NO_PADDING or
            Base64.NO_WRAP
)
