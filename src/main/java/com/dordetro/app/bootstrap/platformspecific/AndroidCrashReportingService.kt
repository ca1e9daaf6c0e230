/*
 * Turns each onConsentChanged callback into a non-fatal Crashlytics report. The nullable
 * ErrorReason selects one of four inner exception subclasses, and the nullable message becomes the
 * exception's message.
 */
package com.dordetro.app.bootstrap.platformspecific

import com.google.firebase.crashlytics.FirebaseCrashlytics
import consent.ConsentListener
import app.deeplink2.ErrorReason

/*
 Records reported errors in Crashlytics, wrapping the message in an
 exception type chosen by the error tag.
*/
class AndroidCrashReportingService : ConsentListener {
    override fun onConsentChanged(errorTag: ErrorReason?, message: String?) {
        val crashService = FirebaseCrashlytics.getInstance()
        // A null tag or any unlisted reason falls to else and gives a plain Exception; for
        // example, AX2_JWT with message "x" records AX2JWTException("x").
        val customException: Exception = when (errorTag) {
            ErrorReason.AX2_401 -> AX2401Exception(message)
            ErrorReason.AX2_JWT -> AX2JWTException(message)
            ErrorReason.DAILY_QUIZ_CATEGORY_CHOSEN -> DailyQuizCategoryChosenException(message)
            ErrorReason.TICKETMASTER_MISSING_DATA -> TicketmasterMissingDataException(message)
            else -> {
                Exception(message)
            }
        }
        crashService.recordException(customException)
    }

    /**
     * The separate classes let recorded reports be told apart by exception type.
     */
    inner class AX2401Exception(message: String?) : Exception(message)
    inner class AX2JWTException(message: String?) : Exception(message)
    inner class DailyQuizCategoryChosenException(message: String?) :
        Exception(message)

    inner class TicketmasterMissingDataException(message: String?) :
        Exception(message)

    companion object
}
