/*
 * Gathers helpers for a web-view discovery screen: deciding whether a URL is one the screen
 * handles, encoding coordinates as a geohash, and building JavaScript call strings and
 * semicolon-separated value strings for location, favorite and member data. The URL checks read
 * the mutable homeUrl, domain and supportedUriMatcher, so domain must be set before
 * createSupportedUrlMatcher registers paths. The geohash runs from encode through getBits, batch
 * and toInt.
 */
package com.dranotix.mobile.discovery.util

import android.content.UriMatcher
import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.dranotix.mobile.discovery.data.Coordinates
import com.dranotix.mobile.discovery.data.FavoriteState
import com.dranotix.mobile.discovery.data.MemberInfo
import com.dranotix.mobile.discovery.data.SupportedUrl

import java.net.URL

class DiscoveryUtils {

    companion object {
        var isSwitchingCountry = false

        var TM_EXTRA_URL = "TM_EXTRA_URL"

        /**
         * Shared by all callers; each createSupportedUrlMatcher call adds more paths, and nothing
         * here clears them.
         */
        var supportedUriMatcher = UriMatcher(UriMatcher.NO_MATCH)
        var homeUrl = ""
        var domain = ""
        private const val DISCO_SUPPORTED_PATH = 1
        private const val DEVICE_TYPE = "ANDROID"

        fun doesSupportPath(destinationUrl: URL, supportedRegexPath: String): Boolean {
            return doesSupportPath(destinationUrl.path, supportedRegexPath)
        }

        /**
         * Matches the path against the regex; paths containing the distil cookie are always supported.
         */
        @VisibleForTesting
        fun doesSupportPath(urlPath: String, supportedRegexPath: String): Boolean {
            // matches needs the whole path to fit the regex, not just a part; e.g. "/event/.*"
            // matches "/event/12" but not "/x/event/12".
            return supportedRegexPath.toRegex().matches(urlPath) || urlPath.contains("distil_identify_cookie")
        }

        fun <T> Iterable<T>.batch(chunkSize: Int): List<List<T>> {
            // Groups elements by index / chunkSize and keeps their order; 7 items with chunkSize 3
            // give [[0,1,2],[3,4,5],[6]], so only the last group can be short. A chunkSize of 0
            // throws ArithmeticException.
            return this.withIndex().groupBy { it.index / chunkSize }.map { elements -> elements.value.map { it.value } }
        }

        fun createSupportedUrlMatcher(supportedUrls: Array<SupportedUrl>) {
            if (supportedUrls.isEmpty()) return

            // Registers every path under the current domain with the same match code.
            supportedUrls.forEach {
                it.paths.forEach { path ->
                    supportedUriMatcher.addURI(domain, path, DISCO_SUPPORTED_PATH)
                }
            }
        }

        fun doesUrlContainHandledPath(uri: Uri): Boolean {
            // True when the matcher hits, when the last path segment contains the distil cookie
            // marker, or when the URL is the root path of domain.
            return supportedUriMatcher.match(uri) == DISCO_SUPPORTED_PATH ||
                    (uri.lastPathSegment?.contains("distil_identify_cookie") == true) ||
                    (uri.path == "/" && uri.host == domain)
        }

        // Encodes the coordinates as a base32 geohash
        fun encode(latitude: Double, longitude: Double, precision: Int): String {
            val base32 = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z')
            val latitudeBits = getBits(latitude, -90.0, 90.0, precision)
            val longitudeBits = getBits(longitude, -180.0, 180.0, precision)

            // Interleaves the bits with longitude first, so even positions hold longitude bits.
            val bits = longitudeBits.indices.flatMap { listOf(longitudeBits[it], latitudeBits[it]) }
            val batchBits = bits.batch(5)
            // Each five-bit group becomes an index into base32; with precision 2 each axis gives 5
            // bits, 10 in all, so the result has two characters.
            return batchBits.map { base32[it.toBooleanArray().toInt()] }.joinToString("")
        }

        fun getArrayMapFromJsString(json: String): ArrayMap<String, String> {
            // The anonymous TypeToken keeps the generic key and value types, which Gson needs to
            // build an ArrayMap of strings.
            return Gson().fromJson(json, object : TypeToken<ArrayMap<String, String>>() {}.type)
        }

        fun getBits(value: Double, low: Double, high: Double, precision: Int): BooleanArray {
            var start = low
            var end = high
            // Makes precision * 5 / 2 bits by repeatedly halving the range: a bit is true when
            // value is in the upper half, which becomes the new range. E.g. 45 in [-90, 90]: mid 0
            // gives true, then mid 45 gives true because the test is >=.
            val map = IntRange(0, precision * 5 / 2 - 1).map {
                val mid = (start + end) / 2
                (value >= mid).also {
                    if (it) start = mid else end = mid
                }
            }
            return map.toBooleanArray()
        }

        /**
         * Reads bits most significant first: [true, false, true] folds to binary 101, which is 5.
         */
        fun BooleanArray.toInt() = fold(0) { code, bit -> (code shl 1) or if (bit) 1 else 0 }

        fun getEventId(url: String): String {
            // Returns the whole url unchanged when it has no "/event/".
            return url.substringAfter("/event/")
        }

        fun getFavoriteJsString(favoriteState: FavoriteState): String {
            val json = Gson().toJson(favoriteState)
            return "appviewUserClickedFav('$json')"
        }

        fun getLocationDeniedJsString(errorString: String): String =
                "appviewLocationDidChange('$errorString')"

        fun getLocationJsString(latitude: Double, longitude: Double): String {
            val json = Gson().toJson(getLocationMap(latitude, longitude))
            return "appviewLocationDidChange('$json')"
        }

        fun getLocationMap(latitude: Double, longitude: Double): Map<String, Double> {
            return mapOf(
                    "latitude" to latitude,
                    "longitude" to longitude)
        }

        fun getLocationValuesString(coordinates: Coordinates): String {
            return "latitude=${coordinates.latitude};longitude=${coordinates.longitude};"
        }

        fun getMemberJsFunctionString(email: String, firstName: String, lastName: String, memberId: String, hmacId: String, accessToken: String, deviceId: String, countryCode: String): String {
            val json = Gson().toJson(getMemberMap(email, firstName, lastName, memberId, hmacId, accessToken, deviceId, countryCode))
            return "appviewDidSignIn('$json')"
        }

        fun getMemberMap(
                email: String, firstName: String, lastName: String, memberId: String, hmacId: String, accessToken: String, deviceId: String, countryCode: String): Map<String, String> {
            return mapOf(
                    "email" to email,
                    "firstName" to firstName,
                    "lastName" to lastName,
                    "memberID" to memberId,
                    "hmacID" to hmacId,
                    "accessToken" to accessToken,
                    "deviceId" to deviceId,
                    "deviceType" to DEVICE_TYPE,
                    "countryCode" to countryCode)
        }

        fun isLoadingEvent(url: String): Boolean = url.contains("/event/")

        fun getMemberValuesString(memberInfo: MemberInfo): String {
            with(memberInfo) {
                return "email=$email;firstName=$firstName;lastName=$lastName;memberID=$memberId;hmacID=${hmacId};countryCode=${countryCode};"
            }
        }

        fun isLoadingHome(url: String): Boolean {
            return url == homeUrl
        }

        fun isLoadingNonHome(url: String): Boolean = !isLoadingHome(url)

    }
}
