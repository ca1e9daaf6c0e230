/*
 * Maps category page URLs to one of the fixed category ID strings declared below, or to null when
 * nothing matches. Major-category URLs are matched exactly on their last path segment.
 * Minor-category URLs are matched by substring checks over the whole URL string, query included.
 */
package com.dranotix.discoveryapi.mapper

import android.net.Uri

private const val MUSIC_ID = "10001"
private const val THEATER_ARTS_ID = "10002"
private const val FAMILY_ATTRACTIONS_ID = "10003"
private const val SPORTS_ID = "10004"
private const val MISCELLANEOUS_ID = "10005"
private const val AMERICAN_FOOTBALL_ID = "10006"
private const val BASEBALL_ID = "10007"
private const val COLLEGE_ID = "10008"
private const val HOCKEY_ID = "10009"

class CategoryImageMapper {

    /**
     * Uri.lastPathSegment ignores the query, so ".../sports?x=1" yields "sports" and then
     * SPORTS_ID. The comparison is exact and case-sensitive. A URL with no path segment gives
     * null.
     */
    fun fromMajorCategoryUrl(url: String): String? {
        val uri = Uri.parse(url)
        val lastPath = uri?.lastPathSegment
        val searchTerm = lastPath?.let {
            when (lastPath) {
                "music", "conciertos", "music-tickets" -> MUSIC_ID
                "miscellaneous" -> MISCELLANEOUS_ID
                "arts-theater", "arts-theatre-tickets", "arts-theatre-comedy",
                "teatro-culturales" -> THEATER_ARTS_ID
                "family", "family-tickets", "family-attractions", "familiares" -> FAMILY_ATTRACTIONS_ID
                "sport", "sports", "sports-tickets", "deportes" -> SPORTS_ID
                "concerts" -> MUSIC_ID
                else -> null
            }
        }
        return searchTerm
    }

    fun fromMinorCategoryUrl(url: String): String? {
        // Branches are tried top to bottom, and the first substring hit wins. For example, a URL
        // containing both "music-rid" and "sports-rid" returns MUSIC_ID.
        return when {
            url.contains("concerts?classificationId") || url.contains("music-rid") || url.contains("conciertos-rid") -> MUSIC_ID
            url.contains("arts-theater?classificationId") || url.contains("arts-theatre-and-comedy-rid") || url.contains("arts-and-theater-rid") || url.contains("teatro-y-culturales-rid") -> THEATER_ARTS_ID
            url.contains("family?classificationId") || url.contains("family-and-attractions-rid") || url.contains("family-rid") || url.contains("familiares-rid") -> FAMILY_ATTRACTIONS_ID
            url.contains("sports?classificationId") || url.contains("sport-rid") || url.contains("sports-rid") || url.contains("deportes-rid") -> {
                // Specific sport IDs are only reachable for URLs in the "sports?classificationId="
                // form. contains is case-sensitive, so values that differ only in letter case
                // select different IDs. Any other sports match falls back to SPORTS_ID.
                when {
                    url.contains("sports?classificationId=KnvZfZ7vAdE") -> AMERICAN_FOOTBALL_ID
                    url.contains("sports?classificationId=KnvZfZ7vAde") -> COLLEGE_ID
                    url.contains("sports?classificationId=KnvZfZ7vAdv") -> BASEBALL_ID
                    url.contains("sports?classificationId=KnvZfZ7vAdI") -> HOCKEY_ID
                    else -> SPORTS_ID
                }
            }
            // Reached only when none of the music, arts, family or sports substrings appear.
            url.contains("especiales-rid") || url.contains("special-rid") -> MISCELLANEOUS_ID
            else -> null
        }
    }
}
