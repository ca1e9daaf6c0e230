/*
 * Koin module that builds a PrismicService through a chain of named bindings: the
 * PrismicInterceptor goes into an OkHttpClient, and that client plus the unqualified
 * ApiEndPointProvider build a Retrofit, which creates the service. Every binding is a factory, so
 * each resolution builds a fresh chain.
 */
package com.dranotix.discoveryapi.di

import com.dranotix.discoveryapi.ApiEndPointProvider
import com.dranotix.discoveryapi.PrismicInterceptor
import com.dranotix.prismic.PrismicService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val PRISMIC = "prismic"
/**
 * Resolves to "prismicOkHttpClient", keeping this client's qualifier apart from the interceptor
 * and Retrofit, which share PRISMIC.
 */
const val PRISMIC_HTTP_CLIENT = "${PRISMIC}OkHttpClient"

val prismicModule = module {
    factory<PrismicInterceptor>(named(PRISMIC)) { PrismicInterceptor() }
    factory<OkHttpClient>(named(PRISMIC_HTTP_CLIENT)) { providePrismicOkHttpClient(get(named(PRISMIC))) }
    factory<Retrofit>(named(PRISMIC)) { providePrismicRetrofit(okHttpClient = get(named(PRISMIC_HTTP_CLIENT)), apiEndPoint = get()) }
    factory<PrismicService> { providePrismicApiService(retrofit = get(named(PRISMIC))) }
}

private fun providePrismicApiService(retrofit: Retrofit): PrismicService {
    return retrofit.create(PrismicService::class.java)
}

fun providePrismicOkHttpClient(prismicInterceptor: PrismicInterceptor): OkHttpClient {
    // Logging is added first, so it records each request before PrismicInterceptor handles it;
    // BODY level includes full bodies.
    val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    return OkHttpClient.Builder()
        .addInterceptor(logging)
        .addInterceptor(prismicInterceptor)
        .build()
}

private fun providePrismicRetrofit(okHttpClient: OkHttpClient, apiEndPoint: ApiEndPointProvider): Retrofit {
    return Retrofit.Builder()
        .baseUrl("${apiEndPoint.webEndpoint}/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
