package com.dranotix.tickets.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.annotation.ColorInt
import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.datastore.TmxObjectDataStorage
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi

/**
 * Helpers shared by the SDK screens.
 */
object CommonUtils {
    private const val PSDK_VERSION = "1.0.0"
    private const val PREFS = "tickets_preferences"
    private const val TM_APP_PACKAGE = "com.dranotix.mobile"
    private const val LN_APP_PACKAGE = "com.dranotix.livenation"

    @JvmStatic
    fun getPsdkVersionString(): String = PSDK_VERSION

    /**
     * True when the SDK runs inside the vendor's own ticketing app.
     */
    @JvmStatic
    fun checkIfTmApp(context: Context?): Boolean = context?.packageName?.startsWith(TM_APP_PACKAGE) == true

    /**
     * True when the SDK runs inside the vendor's live-events app.
     */
    @JvmStatic
    fun checkIfLnApp(context: Context?): Boolean = context?.packageName?.startsWith(LN_APP_PACKAGE) == true

    @JvmStatic
    fun getTeamName(context: Context): String = ConfigManager.getInstance(context).teamName

    @JvmStatic
    fun getSecureEntryClock(context: Context): SecureEntryClock = SecureEntryClock.getInstance(context)

    @JvmStatic
    fun savePreference(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getPreferenceValue(context: Context, key: String, defaultValue: Boolean): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue)

    /**
     * The color with its alpha replaced by [alpha] (0 to 1).
     */
    @JvmStatic
    @ColorInt
    fun getColorWithAlpha(@ColorInt color: Int, alpha: Float): Int =
        Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    /**
     * Greys the view out and stops it taking clicks.
     */
    @JvmStatic
    fun setDisabled(view: View) {
        view.isEnabled = false
        view.alpha = 0.5f
    }

    @JvmStatic
    fun changeStatusBarColor(window: Window?, context: Context) {
        window?.statusBarColor = TMTicketsBrandingColor.getHeaderColor(context)
    }

    @JvmStatic
    fun changeButtonsToBranding(context: Context?, vararg buttons: Button?) {
        val ctx = context ?: return
        val color = TMTicketsBrandingColor.getBrandingColor(ctx)
        buttons.forEach { it?.backgroundTintList = ColorStateList.valueOf(color) }
    }

    /**
     * Drops the events cached for the backend, so the next list is fetched again.
     */
    @JvmStatic
    fun removeCacheEvents(context: Context, backendName: TMLoginApi.BackendName) {
        TmxObjectDataStorage<Any>(context.applicationContext).deleteAllFiles()
    }

    /**
     * Shows the alert messages of a response one after the other.
     */
    @JvmStatic
    fun processTmxAlertMessages(context: Context, messages: List<TmxAlertMessageResponseObject>?, tag: String?) {
        if (context is Activity && context.isFinishing) return
        messages?.filter { !it.message.isNullOrEmpty() }?.forEach { alert ->
            AlertDialog.Builder(context)
                .setTitle(alert.title)
                .setMessage(alert.message)
                .setPositiveButton(alert.buttonLabel ?: context.getString(android.R.string.ok), null)
                .show()
        }
    }
}
