/*
 * Saves a verified device token as an MFA cookie for the configured host type, waits 100 ms, then
 * posts the token to observers.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.google.gson.JsonParser
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieParams
import kotlinx.coroutines.delay

internal suspend fun PurchaseViewModel.saveMfaDeviceToken(deviceVerificationToken: String) {
    // Throws if the text is not a JSON object holding verifiedDeviceToken as a string.
    val token = JsonParser().parse(deviceVerificationToken).asJsonObject.get("verifiedDeviceToken").asString
    val hostType = tmPurchaseWebsiteConfiguration.hostType
    saveMFACookieUseCase.invoke(SaveMFACookieParams(hostType, token))
    // Short pause after the cookie is saved before the token is published
    delay(100L)
    updateDeviceTokenMutableLiveData.postValue(token)
}
