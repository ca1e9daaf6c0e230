/*
 * Builds the Retrofit clients for the tickets API, each with the same base URL and Gson conversion
 * but a different OkHttp interceptor chain. Every builder stores the instance it creates in
 * retrofit, so that field holds whichever client was built last. Interceptors run in the order
 * they are added, so the environment headers are already set when session or version handling sees
 * the request.
 */
package com.dranotix.tickets.network.retrofit

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitObject {

    var retrofit: Retrofit? = null

    fun build(context: Context): Retrofit {
        // No timeouts are set here, so OkHttp's default timeouts apply.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(VersionControllerInterceptor())
            .build()
        return Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .apply { retrofit = this }
    }

    fun buildSessionRetrofit(context: Context, data: SessionInterceptor.Data): Retrofit {
        // Applied alike to connect, read, write and the whole call, so one request may take at
        // most 30 seconds in total.
        val timeout = 30 // seconds
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(SessionInterceptor(data))
            .addInterceptor(VersionControllerInterceptor())
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .callTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .apply { retrofit = this }
    }

    fun buildSportXRSessionRetrofit(context: Context, data: SessionInterceptor.Data): Retrofit {
        val timeout = 30 // seconds
        // Same chain as buildSessionRetrofit, with SportXRInterceptor placed after
        // SessionInterceptor, so the request carries both its header and the session headers.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(EnvironmentInterceptor(context))
            .addInterceptor(SessionInterceptor(data))
            .addInterceptor(SportXRInterceptor(data))
            .addInterceptor(VersionControllerInterceptor())
            .connectTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .callTimeout(timeout.toLong(), TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .apply { retrofit = this }
    }
}
