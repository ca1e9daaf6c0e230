package com.dranotix.presencesdk.login

import android.content.Context
import com.dranotix.tickets.network.retrofit.RetrofitObject
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import retrofit2.Retrofit
import com.dranotix.tickets.login.ConfigManager

/**
 * ConfigurationWrapper is responsible to return the correct
 * instance of retrofit, in case the configuration is sport xr.
 */
class ConfigurationWrapper(private val configManager: ConfigManager) {

    internal fun getRetrofit(
        context: Context,
        sessionData: SessionInterceptor.Data
    ): Retrofit {
        // Sport XR configurations get their own session Retrofit. Every other configuration falls
        // back to the standard session Retrofit, built from the same session data.
        return if (configManager.isSportXR) {
            RetrofitObject.buildSportXRSessionRetrofit(context, sessionData)
        } else {
            RetrofitObject.buildSessionRetrofit(context, sessionData)
        }
    }
}
