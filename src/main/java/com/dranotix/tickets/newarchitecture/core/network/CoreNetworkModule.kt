/*
 * Builds a Koin module for the HTTP stack. An OkHttpClient.Builder gets an interceptor that puts a
 * fixed set of headers on every request. A Retrofit.Builder uses that client and converts JSON
 * with Gson. The Retrofit singleton gets the OkHttp builder from Koin through get(). Headers are
 * rebuilt on each request, so Accept-Language follows the locale at the time of the call.
 */
package com.dranotix.tickets.newarchitecture.core.network

import com.dranotix.tickets.util.LocaleHelper
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun coreNetworkModule(
    baseUrl: String,
    formattedSdkVersion: String,
    consumerApiKey: String,
    userAgent: String
): Module = module {
    single { provideOkHttpClientBuilder(formattedSdkVersion, consumerApiKey, userAgent) }
    single { provideRetrofitBuilder(get(), baseUrl) }
}

internal fun provideOkHttpClientBuilder(
    formattedSdkVersion: String,
    consumerApiKey: String,
    userAgent: String
) = OkHttpClient.Builder()
    .addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // headers() replaces all of the request's existing headers with this set. An SDK
            // version of 1.2 becomes the header value "Android v1.2".
            val request = chain.request()
                .newBuilder()
                .headers(
                    buildHeaders(
                        formattedSdkVersion = "Android v$formattedSdkVersion",
                        consumerApiKey = consumerApiKey,
                        userAgent = userAgent
                    )
                ).build()

            return chain.proceed(request)
        }
    })

/**
 * The client is built once, when this runs, so interceptors added to the builder later never reach
 * it.
 */
internal fun provideRetrofitBuilder(okHttpClient: OkHttpClient.Builder, baseUrl: String): Retrofit.Builder =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient.build())

private fun buildHeaders(
    formattedSdkVersion: String,
    consumerApiKey: String,
    userAgent: String
) = Headers.Builder()
    .add("Content-Type", "application/json")
    .add("Accept", "application/vnd.amgr.v1.2+json")
    .add("Accept-Language", getAcceptLanguageHeader())
    .add("X-Tmx-Client-SDK", formattedSdkVersion)
    .add("X-API-Key", consumerApiKey)
    .add("User-Agent", userAgent)
    .build()

private fun getAcceptLanguageHeader(): String = LocaleHelper.getAcceptLanguageHeader()
