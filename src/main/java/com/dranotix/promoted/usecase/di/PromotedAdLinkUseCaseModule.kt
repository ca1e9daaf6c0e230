/*
 * Builds a chain of scoped singletons for each TMDiscoveryAPI Koin scope. The ad interceptor feeds
 * an OkHttp client, and that client backs a Retrofit instance with Gson conversion. Retrofit then
 * creates the PromotedAdService implementation. Each link is fetched by its qualifier string, so a
 * definition and its lookup must use the same name.
 */
package com.dranotix.promoted.usecase.di

import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.promoted.PromotedAdService
import com.dranotix.promoted.TMPromotedAdInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal val promotedAdLinkUseCase = module {
    scope<TMDiscoveryAPI> {
        scoped(named("PROMOTEDADINTERCEPTOR")) {
            TMPromotedAdInterceptor(
                get(),
                get()
            )
        }
        // Renaming PROMOTEDADINTERCEPTOR or PROMOTEDCLIENT on only one side makes resolution fail
        // at runtime, when the scope first builds the client.
        scoped(named("PROMOTEDCLIENT")) {
            provideOkHttpClient(
                promotedAdInterceptor = get(named("PROMOTEDADINTERCEPTOR"))
            )
        }
        scoped(named("PROMOTEDRETROFIT")) {
            providePromotedRetrofit(okHttpClient = get(named("PROMOTEDCLIENT")))
        }
        // Left unqualified, so code inside the scope can resolve PromotedAdService by type alone.
        scoped { providePromotedService(retrofit = get(named("PROMOTEDRETROFIT"))) }
    }
}

/**
 * The returned client has only the given interceptor added, as an application interceptor.
 */
fun provideOkHttpClient(promotedAdInterceptor: TMPromotedAdInterceptor): OkHttpClient {
    // Created with body level but never attached to the client
    HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }

    return OkHttpClient.Builder()
        .apply {
            addInterceptor(promotedAdInterceptor)
        }
        .build()
}

private fun providePromotedRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://adclick.g.doubleclick.net/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

private fun providePromotedService(retrofit: Retrofit): PromotedAdService =
    retrofit.create(PromotedAdService::class.java)
