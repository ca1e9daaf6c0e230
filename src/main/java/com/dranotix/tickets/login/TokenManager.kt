/*
 * Provides one shared instance per process that hands out access tokens per backend and keeps HMAC
 * ids and do-not-sell flags in two private SharedPreferences files. Token calls turn the backend
 * name into a client type and ask the TokenGetter for it. refreshAccessToken only reads that token
 * again and tells a listener whether it is empty. The init block loads the stored values once, and
 * each setter updates its field before writing to preferences. Callers get the instance through
 * getInstance, because the constructor is private.
 */
package com.dranotix.tickets.login

import android.content.Context
import com.dranotix.authenticationsdk.internal.external.TMAuthToken
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.TokenGetter
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.TokenGetterWithSingleton
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.toClientType
import com.dranotix.tickets.util.CommonUtils

class TokenManager private constructor(context: Context) {

    /**
     * Lazy, and taken from applicationContext, so the shared instance keeps the application
     * context rather than whichever context was first passed in.
     */
    private val mContext by lazy {context.applicationContext}
    private var hostDoNotSell: Boolean
    private var hostHmacId: String?
    private val tokenGetter: TokenGetter
    private var archticsDoNotSell: Boolean
    private var archticsHmacId: String?
    private var mfxHmacId: String?
    private var mfxDoNotSell: Boolean

    init {
        tokenGetter = TokenGetterWithSingleton()
        val hmacIdPreferences =
            mContext.getSharedPreferences(HMAC_ID_FILE, Context.MODE_PRIVATE)
        // HMAC ids load from preferences only when one of the two CommonUtils app checks passes;
        // otherwise each starts as "", and a key that was never written also reads as "".
        hostHmacId =
            if (CommonUtils.checkIfTmApp(mContext) || CommonUtils.checkIfLnApp(mContext))
                hmacIdPreferences.getString(
                    HMAC_ID_PREF,
                    ""
                ) else ""

        archticsHmacId =
            if (CommonUtils.checkIfTmApp(mContext) || CommonUtils.checkIfLnApp(mContext))
                hmacIdPreferences.getString(ARCHTICS_HMAC_ID_PREF, "") else ""

        mfxHmacId =
            if (CommonUtils.checkIfTmApp(mContext) || CommonUtils.checkIfLnApp(mContext))
                hmacIdPreferences.getString(MFX_HMAC_ID_PREF, "") else ""

        val ccpaConfigPreferences =
            mContext.getSharedPreferences(CCPA_CONFIG_FILE, Context.MODE_PRIVATE)
        // The do-not-sell flags load whatever the app checks say, and default to false when never
        // stored.
        hostDoNotSell = ccpaConfigPreferences.getBoolean(HOST_DO_NOT_SELL_PREF, false)
        archticsDoNotSell = ccpaConfigPreferences.getBoolean(ARCHTICS_DO_NOT_SELL_PREF, false)
        mfxDoNotSell = ccpaConfigPreferences.getBoolean(MFX_DO_NOT_SELL_PREF, false)
    }

    @JvmOverloads
    fun refreshAccessToken(
        backendName: TMLoginApi.BackendName,
        listener: PresenceLoginListener? = null
    ) {

        val token = getAccessToken(backendName)

        // An empty token string counts as a failed refresh; with a null listener nothing is
        // reported.
        if (token.isEmpty()) {
            listener?.onRefreshTokenFailed(backendName)
        } else {
            listener?.onTokenRefreshed(backendName, token)
        }
    }

    fun getAccessToken(backendName: TMLoginApi.BackendName): String {
        val client = backendName.toClientType(mContext)
        return tokenGetter.getToken(client)
    }

    /**
     * The app check runs on every read, so this returns "" in other apps even after setHostHmacId
     * has stored a value.
     */
    val hmacId
        get() = if (CommonUtils.checkIfTmApp(mContext) || CommonUtils.checkIfLnApp(mContext))
            hostHmacId else ""

    internal fun getTMAuthToken(backendName: TMLoginApi.BackendName): TMAuthToken? {
        val client = backendName.toClientType(mContext)
        return tokenGetter.getTMAuthToken(client)
    }

    fun setHostDoNotSell(hostDoNotSell: Boolean) {
        this.hostDoNotSell = hostDoNotSell
        val ccpaConfigPreferences =
            mContext.getSharedPreferences(CCPA_CONFIG_FILE, Context.MODE_PRIVATE)
        // The field changes first and apply() writes in the background, so reads through this
        // instance see the new value at once.
        ccpaConfigPreferences.edit().putBoolean(HOST_DO_NOT_SELL_PREF, hostDoNotSell).apply()
    }

    fun setHostHmacId(hostHmacId: String?) {
        this.hostHmacId = hostHmacId
        val preferences =
            mContext.getSharedPreferences(HMAC_ID_FILE, Context.MODE_PRIVATE)
        // SharedPreferences treats putString with a null value as removing the key, so a null id
        // reads back as "" at the next init.
        preferences.edit().putString(HMAC_ID_PREF, hostHmacId).apply()
    }

    fun setMfxDoNotSell(mfxDoNotSell: Boolean) {
        this.mfxDoNotSell = mfxDoNotSell
        val ccpaConfigPreferences =
            mContext.getSharedPreferences(CCPA_CONFIG_FILE, Context.MODE_PRIVATE)
        ccpaConfigPreferences.edit().putBoolean(MFX_DO_NOT_SELL_PREF, mfxDoNotSell).apply()
    }

    fun setMfxHmacId(macId: String) {
        this.mfxHmacId = macId
        val preferences =
            mContext.getSharedPreferences(HMAC_ID_FILE, Context.MODE_PRIVATE)
        preferences.edit().putString(MFX_HMAC_ID_PREF, macId).apply()
    }

    companion object {
        @Volatile
        private var instance: TokenManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TokenManager {
            // The instance is checked and created while holding the companion's lock, so only one
            // is ever built; the first caller's context is used and later contexts are ignored.
            return synchronized(this) {
                instance ?: synchronized(this) {
                    instance ?: TokenManager(context).also { instance = it }
                }
            }
        }

        private const val HMAC_ID_FILE = "host_hmac_id_file.dat"
        private const val HMAC_ID_PREF = "host_hmac_id_pref"
        private const val ARCHTICS_HMAC_ID_PREF = "archtics_hmac_id_pref"
        private const val MFX_HMAC_ID_PREF = "mfx_hmac_id_pref"
        private const val CCPA_CONFIG_FILE = "psdk_ccpa_config_file.dat"
        private const val HOST_DO_NOT_SELL_PREF = "host_do_not_sell_pref"
        private const val ARCHTICS_DO_NOT_SELL_PREF = "archtics_do_not_sell_pref"
        private const val MFX_DO_NOT_SELL_PREF = "mfx_do_not_sell_pref"
    }
}
