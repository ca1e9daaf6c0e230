/*
 * Holds string helpers that classify URLs by path and substring tests, helpers that cut IDs or
 * path segments out of them, and a default for a nullable Long.
 */
package com.dranotix.discoveryapi.utils

import android.net.Uri
import java.net.URI
import java.net.URISyntaxException

fun Long?.valueOrDefault(default: Long): Long {
    return this ?: default
}

/**
 * The URI constructor throws URISyntaxException on a malformed string. A missing query counts as
 * empty. A /discover/ path containing -cat and no classificationId passes both this test and
 * isMinorUrl.
 */
internal fun String.isMajorUrl(): Boolean {
    val path = URI(this).path ?: return false
    val query = Uri.parse(this).query ?: ""
    return (path.startsWith("/discover/") || path.startsWith("/category/") ||
            path.startsWith("/section/") || path.contains("/all-") || path.contains("/mehr-")) &&
            !query.contains("classificationId")
}

@Throws(URISyntaxException::class)
internal fun String.isMinorUrl(): Boolean {
    val path = URI(this).path ?: return false
    val query = URI(this).query ?: ""
    return (path.startsWith("/browse/") || path.startsWith("/discover/")) &&
            (path.contains("-cat") || query.contains("classificationId")) && !path.contains("/all-")
}

internal fun String.isEvent(): Boolean = this.contains("event/")

/**
 * Unlike isEvent, this check and isAttraction reject any string containing "search".
 */
internal fun String.isVenue(): Boolean = this.contains("venue/") && !isSearch()

internal fun String.isAttraction(): Boolean =
    (this.contains("artist/") || this.contains("venueartist")) && !isSearch()

internal fun String.isSearch() = this.contains("search")

internal fun String.isReview() = this.contains("review")

internal fun String.isReviewSuccessful() = this.contains("review/success")

internal fun String.isReactTab() = this.contains("#")

internal fun String.isNumeric(): Boolean {
    val regex = "\\d+".toRegex()
    return regex.matches(this)
}

/**
 * Keeps everything before the first ?, so "123?x=1 " becomes "123". Without a ?, the trimmed
 * string is returned whole.
 */
internal fun String.extractIDFromParameterURL(): String {
    val trimmedString = this.trim()
    val indexOfQueryParam = trimmedString.indexOf("?")
    return if (indexOfQueryParam == -1) {
        trimmedString
    } else {
        trimmedString.substring(0, indexOfQueryParam)
    }
}

/**
 * Only the first match of key is used. For example, "/venue/42/reviews" with key "venue/" finds
 * the key at 1, starts the value at 7 and finds the next slash at 9, which yields "42". With no
 * later slash, the rest of the string is returned. A missing key gives null.
 */
internal fun String.getPathValue(key: String): String? {
    val indexOfKey = this.indexOf(key)
    val value: String?
    value = if (indexOfKey == -1) {
        null
    } else {
        val indexOfSlash = this.indexOf('/', indexOfKey + key.length)
        if (indexOfSlash == -1) {
            this.substring(indexOfKey + key.length)
        } else {
            this.substring(indexOfKey + key.length, indexOfSlash)
        }
    }
    return value
}
