/*
 * Writes token cookies into the WebView CookieManager for each given domain, suspends until every
 * write has reported back, then flushes the cookies to storage. Both save methods follow the same
 * steps: enable cookies, count pending writes down in a latch, and resume the coroutine from
 * whichever callback brings the count to zero. Each cookie string carries an expiry one year after
 * the injected calendar's time.
 */
package com.dranotix.purchase.internal.data.cookie.datasource

import android.webkit.CookieManager
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class CookieLocalDataSourceImpl(
    private val cookieManager: CookieManager,
    private val calendar: Calendar
) : CookieLocalDataSource {

    /**
     * Formats times in GMT; getCookieExpiryTime appends the literal GMT suffix itself.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * Each call formats a copy of the injected calendar moved one year forward.
     */
    private fun getCookieExpiryTime(): String {
        // Cloned so the injected calendar is never moved, which means repeated calls give the same
        // expiry while that calendar is unchanged.
        val expiry = calendar.clone() as Calendar
        expiry.add(Calendar.YEAR, 1)
        return "expires=${dateFormat.format(expiry.time)} GMT"
    }

    private fun getDvtCookie(dvtToken: String): String =
        "ma.dvt=$dvtToken; ${getCookieExpiryTime()}; path='/'; secure=1"

    private fun getSOTCCookie(accessToken: String): String =
        "SOTC=$accessToken;${getCookieExpiryTime()};path='/'; secure=1"

    override suspend fun saveAccessTokenCookies(domainList: List<String>, accessToken: String) =
        suspendCoroutine<Unit> { continuation ->
            cookieManager.setAcceptCookie(true)
            // The latch is only used as a counter and is never awaited. An empty list produces no
            // callbacks, so the coroutine never resumes.
            val count = CountDownLatch(domainList.size)
            domainList.forEach {
                cookieManager.setCookie(it, getSOTCCookie(accessToken)) { status ->
                    Timber.d("Setting cookie for $it with status $status ")
                    // The status is only logged, so a failed write still counts toward completion.
                    count.countDown()
                    if (count.count == 0L) {
                        Timber.d("Flusshing cookies")
                        cookieManager.flush()
                        continuation.resume(Unit)
                    }
                }
            }
        }

    override suspend fun saveMFACookies(domainList: List<String>, deviceVerificationToken: String) =
        suspendCoroutine<Unit> { continuation ->
            cookieManager.setAcceptCookie(true)
            val count = CountDownLatch(domainList.size)
            domainList.forEach {
                cookieManager.setCookie(it, getDvtCookie(deviceVerificationToken)) { status ->
                    Timber.d("Setting cookie for $it with status $status ")
                    count.countDown()
                    if (count.count == 0L) {
                        Timber.d("Flusshing cookies")
                        cookieManager.flush()
                        continuation.resume(Unit)
                    }
                }
            }
        }
}
