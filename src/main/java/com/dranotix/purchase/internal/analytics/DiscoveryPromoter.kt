/*
 * Promoter record for analytics; @Keep stops the shrinker from removing or renaming it.
 */
package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

@Keep
data class DiscoveryPromoter(
    val id: String?,
    val name: String?,
    val description: String?
)
