/*
 * Formats prices with a currency sign. For Canadian dollars on an English or French device, the
 * amount is formatted for that locale and marked with CA. Every other case puts the ISO code's
 * symbol in front of an already formatted price.
 */
package com.dranotix.presencesdk.util

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

const val CURRENCY_CODE_CANADA = "CAD"
const val CURRENCY_PREFIX_CANADA = "CA"

fun getFormattedPriceWithCurrencyByLocale(
    currency: String?,
    originalPrice: String,
    formattedPrice: String
): String {
    return getFormattedPriceWithCurrencyForCanada(
        currency,
        originalPrice
    ) ?: String.format("%s%s", try {
        // A null or unknown code makes getInstance throw, so the symbol is empty and only
        // formattedPrice remains.
        Currency.getInstance(currency).symbol
    } catch (e: RuntimeException) {
        ""
    }, formattedPrice)
}

private fun getFormattedPriceWithCurrencyForCanada(
    currency: String?,
    originalPrice: String
): String? {
    // A null currency compares unequal here. originalPrice must parse as a BigDecimal: for
    // example, "12.5" gives "CA $12.50" in English, and in French CA is appended after the
    // formatted amount.
    return if (currency.equals(CURRENCY_CODE_CANADA)) {
        when {
            Locale.getDefault().language == Locale.ENGLISH.language -> {
                val formatter = NumberFormat.getCurrencyInstance(Locale.CANADA)
                "$CURRENCY_PREFIX_CANADA ${formatter.format(BigDecimal(originalPrice))}"
            }
            Locale.getDefault().language == Locale.FRENCH.language -> {
                val formatter = NumberFormat.getCurrencyInstance(Locale.CANADA_FRENCH)
                "${formatter.format(BigDecimal(originalPrice))}$CURRENCY_PREFIX_CANADA"
            }
            else -> {
                null
            }
        }
    } else {
        null
    }
}

fun getCurrencyFromPriceBreakdown(priceBreakdown: List<TmxEventTicketsResponseBody.BreakdownPrice>?): String {
    // Gives the first breakdown's currency, or an empty string when the list is null or empty or
    // that currency is null.
    return priceBreakdown?.firstOrNull()?.currency.orEmpty()
}

fun String.getFormattedPriceWithLocaleCurrency(): String {
    return String.format("%s%s", getLocaleBasedCurrencySymbol(), this)
}

fun getLocaleBasedCurrencySymbol(): String {
    // Throws when the default locale has no country with a currency.
    return Currency.getInstance(Locale.getDefault()).symbol
}
