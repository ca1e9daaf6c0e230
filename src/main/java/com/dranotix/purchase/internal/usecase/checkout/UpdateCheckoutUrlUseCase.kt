/*
 * Adds an appview=1 query parameter to checkout URLs for every market except US and CA.
 */
package com.dranotix.purchase.internal.usecase.checkout

import com.dranotix.discoveryapi.enums.TMMarketDomain
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class UpdateCheckoutUrlUseCase {

    fun updateCheckoutUrl(checkoutUrl: String, tmMarketDomain: TMMarketDomain): String {
        var updatedCheckoutUrl = checkoutUrl
        if (tmMarketDomain == TMMarketDomain.US || tmMarketDomain == TMMarketDomain.CA) {
            // Don't append param for US/CA
        } else {
            updatedCheckoutUrl = checkoutUrl.toHttpUrlOrNull()?.newBuilder()
                ?.setQueryParameter(KEY_APP_VIEW, VALUE_APP_VIEW)?.build()?.toString() ?: updatedCheckoutUrl
        }
        return updatedCheckoutUrl
    }

    private companion object {
        const val KEY_APP_VIEW = "appview"
        const val VALUE_APP_VIEW = "1"
    }
}
