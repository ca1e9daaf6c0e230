/*
 * Builds Retrofit instances for the SDK's API from settings gathered by a nested builder.
 * Environment and region choose the base URL, Moshi converts bodies, and an OkHttp Authenticator
 * answers auth challenges. Each getRetrofit call derives a fresh OkHttpClient from the shared
 * cached client, so the disk cache and connection pool are shared while interceptors are added per
 * call. The coroutine scope and configuration are only carried along here, and newBuilder lets
 * callers change settings without mutating an existing client.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.content.Context

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.configuration.mappers.UrlMapper

import okhttp3.Authenticator
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import com.squareup.moshi.Moshi

internal class RetrofitClient(builder: Builder) {
    internal val environment: TMXDeploymentEnvironment = builder.environment
    internal val region: TMXDeploymentRegion = builder.region
    internal val moshi: Moshi = builder.moshi
    internal val configuration = builder.configuration
    internal val authenticator = builder.authenticator
    internal val coroutineScope = builder.coroutineScope

    fun getRetrofit(context: Context, shouldCache: Boolean = true): Retrofit {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so UrlMapper's output
        // must keep one.
        val url = UrlMapper().toUrl(environment, region)
        // The offline interceptor is an application interceptor, so it runs before the cache and
        // its only-if-cached header takes effect; network interceptors run only for requests that
        // actually reach the network.
        val okHttpClient: OkHttpClient = OkHttpSingleton.provideOkHttpClient(context).newBuilder()
            .addNetworkInterceptor(NetworkCacheInterceptor(shouldCache))
            .addInterceptor(OfflineCacheInterceptor(context))
            .authenticator(authenticator)
            .build()

        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun newBuilder() = Builder(this)

    /**
     * Every setter returns the builder itself, so calls chain, for example
     * Builder().region(r).moshi(m).build().
     */
    class Builder() {
        internal var retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://api.service.example/")
            .build()
        internal var environment: TMXDeploymentEnvironment = TMXDeploymentEnvironment.Production
        internal var region: TMXDeploymentRegion = TMXDeploymentRegion.US
        internal var moshi: Moshi = Moshi.Builder().build()
        internal var authenticator: Authenticator = Authenticator.NONE
        // SupervisorJob keeps one failed child coroutine from cancelling its siblings; work runs
        // on the IO dispatcher.
        internal var coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Remains null unless configuration() is called or copied from an existing client.
        internal var configuration: TMApigeeConfig? = null

        // Used by newBuilder: copies the client's settings so later setter calls change only this
        // builder.
        internal constructor(retrofitClient: RetrofitClient) : this() {
            environment = retrofitClient.environment
            region = retrofitClient.region
            moshi = retrofitClient.moshi
            configuration = retrofitClient.configuration
            authenticator = retrofitClient.authenticator
            coroutineScope = retrofitClient.coroutineScope
        }

        fun environment(environment: TMXDeploymentEnvironment) = apply { this.environment = environment }

        fun region(deploymentRegion: TMXDeploymentRegion) = apply { this.region = deploymentRegion }

        fun moshi(moshi: Moshi) = apply { this.moshi = moshi }

        fun authenticator(authenticator: Authenticator) = apply { this.authenticator = authenticator }

        fun coroutineScope(coroutineScope: CoroutineScope) = apply { this.coroutineScope = coroutineScope }

        fun configuration(configuration: TMApigeeConfig) = apply { this.configuration = configuration }

        fun build() = RetrofitClient(this)
    }
}
