/*
 * Holds one process-wide set of SDK settings in mutable properties. getInstance creates it once,
 * with double-checked locking. The market checks are worked out on every read from locale and
 * hostEnvironment, so setting either changes them at once.
 */
package com.dranotix.tickets.login

import android.content.Context
import com.dranotix.presencesdk.login.ConfigurationWrapper
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.LocaleHelper
import java.util.Locale

/**
 * The SDK configuration of the running app: api keys, market, feature switches. It is filled by
 * the tickets client when it is built and read everywhere else.
 */
class ConfigManager private constructor(context: Context) {

    /**
     * Settings of the SportXR login service.
     */
    data class SportsXRServiceSettings(
        var consumerKey: String = "",
        var cookieName: String = "",
        var redirectScheme: String = ""
    )

    var consumerApiKey: String = ""
    var archticsApiKey: String = ""
    var teamName: String = ""
    /**
     * Defaults to US until set. isUKEnvironment compares against UK only.
     */
    var hostEnvironment: TicketsSDKSingleton.HostEnvironment = TicketsSDKSingleton.HostEnvironment.US

    /**
     * Locale tag of the market, such as "en-US" or "es-MX".
     */
    var locale: String = Locale.getDefault().toLanguageTag()

    var sportsXRServiceSettings = SportsXRServiceSettings()
    var isSportXR: Boolean = false
    var isSafetixDeviceBindingEnabled: Boolean = false
    var isAssignFlowEnabled: Boolean = false
    /**
     * Unlike the other switches, it defaults to true.
     */
    var enableNewTicketsScreen: Boolean = true

    @JvmField
    var mPrefetchEnabled: Boolean = false

    @JvmField
    var mMfaArchticsEnabled: Boolean = false

    @JvmField
    var mMfaHostEnabled: Boolean = false

    @JvmField
    var mBarcodeV2Enabled: Boolean = false

    /**
     * Built on first read, then kept, and holds a reference to this manager.
     */
    val configurationWrapper: ConfigurationWrapper by lazy { ConfigurationWrapper(this) }

    val isUKEnvironment: Boolean
        get() = hostEnvironment == TicketsSDKSingleton.HostEnvironment.UK

    /**
     * Needs both a non-UK host environment and an en-US locale, compared ignoring case. Locale
     * "EN-us" with hostEnvironment UK gives false.
     */
    val isUS: Boolean
        get() = !isUKEnvironment && locale.equals("en-US", ignoreCase = true)

    val isCanada: Boolean
        get() = locale.equals("en-CA", ignoreCase = true) || locale.equals("fr-CA", ignoreCase = true)

    val isMx: Boolean
        get() = locale.equals(LocaleHelper.LOCALE_MEXICO, ignoreCase = true)

    /**
     * Checks the locale only, so it can disagree with isUKEnvironment, which checks
     * hostEnvironment.
     */
    val isUK: Boolean
        get() = locale.equals(LocaleHelper.LOCALE_UK, ignoreCase = true)

    val isIE: Boolean
        get() = locale.equals(LocaleHelper.LOCALE_IE, ignoreCase = true)

    val isAustralia: Boolean
        get() = locale.equals(LocaleHelper.LOCALE_AUSTRALIA, ignoreCase = true)

    val isNewZealand: Boolean
        get() = locale.equals(LocaleHelper.LOCALE_NEW_ZEALAND, ignoreCase = true)

    companion object {
        @Volatile
        private var instance: ConfigManager? = null

        @JvmStatic
        fun getInstance(context: Context): ConfigManager =
            instance ?: synchronized(this) {
                // The second null check under the lock means two racing threads build only one
                // instance.
                instance ?: ConfigManager(context.applicationContext).also { instance = it }
            }
    }
}
