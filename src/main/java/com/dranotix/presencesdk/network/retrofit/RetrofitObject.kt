package com.dranotix.presencesdk.network.retrofit

import android.content.Context

import com.dranotix.tickets.TmxGlobalConstants

import gl.OkHttpClient

import im.Retrofit

import java.util.concurrent.TimeUnit

import jm.GsonConverterFactory

/**
 * Retrofit custom object
 */
object RetrofitObject {
    /**
     * Holds the client from the most recent build call; each builder below overwrites it.
     */
    var retrofit: Retrofit? = null

    /**
     * Builds a new Retrofit client and stores it, it sets the [EnvironmentInterceptor]
     * to the client in order to have a generic set up in each API call.
     * @param context android context
     * @return Retrofit client built
     */
    fun build(context: Context): Retrofit {
        // No connect timeout is set here, so OkHttp's default applies, unlike the 30-second
        // session builders.
        val client = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .build()
        return Retrofit.Builder()
            .baseUrl("${TmxGlobalConstants.TMX_BASE_URL}${TmxGlobalConstants.TMX_URL_CONFIG}/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build().also {
                retrofit = it
            }
    }

    /**
     * Builds a new Retrofit client including the sessionInterceptor and stores it,
     * sets the [EnvironmentInterceptor] and [SessionInterceptor]
     * to the client in order to have a generic set up in each API call.
     * @param context android context
     * @param data [SessionInterceptor.Data].
     * @return Retrofit client built
     */
    fun buildSessionRetrofit(context: Context, data: SessionInterceptor.Data): Retrofit {
        // Interceptors run in the order added. SessionInterceptor runs after
        // EnvironmentInterceptor, so on a shared header name such as Authorization its value wins.
        val client = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(SessionInterceptor(data))
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl("${TmxGlobalConstants.TMX_BASE_URL}${TmxGlobalConstants.TMX_URL_CONFIG}/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build().also {
                retrofit = it
            }
    }

    /**
     * Builds a new Retrofit client including the sessionInterceptor and SportXR interceptor and stores it,
     * sets the [EnvironmentInterceptor],[SessionInterceptor] and [SportXRInterceptor]
     * to the client to have a generic setup in each API call.
     * @param context android context
     * @param data [SessionInterceptor.Data].
     * @return Retrofit client built
     */
    fun buildSportXRSessionRetrofit(context: Context, data: SessionInterceptor.Data): Retrofit {
        // Same chain as the session client with SportXRInterceptor last, so every call through
        // this client gets access-token-sportxr when the host token is not blank.
        val client = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(SessionInterceptor(data))
            .addInterceptor(SportXRInterceptor(data))
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl("${TmxGlobalConstants.TMX_BASE_URL}${TmxGlobalConstants.TMX_URL_CONFIG}/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build().also {
                retrofit = it
            }
    }
}
