/*
 * Contact holding a name and an info value that is either an email or a phone number. The phone
 * functions are injectable lambdas, so PhoneNumberUtils can be replaced, for example in tests.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

import android.telephony.PhoneNumberUtils
import java.util.Locale

class Contact(
    val firstName: String,
    val lastName: String,
    info: String,
    val type: Type,
    val normalizePhoneNumber: (String) -> String = { phoneNumber -> PhoneNumberUtils.normalizeNumber(phoneNumber) },
    val formatToE164: (String, String) -> String? = { phone, countryIso -> PhoneNumberUtils.formatNumberToE164(phone, countryIso) }
) {
    enum class Type {
        MAIL,
        PHONE
    }

    private var rawInfo: String = info

    // Recomputed on every read; the setter only replaces the raw value.
    var info: String
        get() {
            // For PHONE, the number is normalized, then formatted to E.164 with the default
            // locale's country; if formatting returns null, the normalized number is returned.
            if (type == Type.PHONE) {
                val isoCountryCode = Locale.getDefault().country
                val normalizedNumber = normalizePhoneNumber.invoke(rawInfo)
                return formatToE164.invoke(normalizedNumber, isoCountryCode) ?: normalizedNumber
            }
            return rawInfo
        }
        set(value) {
            rawInfo = value
        }
}
