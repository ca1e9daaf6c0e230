package com.dranotix.authenticationsdk.internal.networking

import android.content.Context

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.configuration.mappers.UrlMapper

import p30.b_2
import p30.z

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import v20.j0
import v20.k0_2
import v20.q2
import v20.x0

import yw.r

internal class RetrofitClient(builder: Builder) {
    /**
     * Values are read once from the builder; later changes to that builder do not affect this
     * client.
     */
    internal val environment: TMXDeploymentEnvironment = builder.environment
    internal val region: TMXDeploymentRegion = builder.region
    internal val moshi: r = builder.moshi
    internal val configuration = builder.configuration
    internal val authenticator = builder.authenticator
    internal val coroutineScope = builder.coroutineScope

    fun getRetrofit(context: Context, shouldCache: Boolean = true): Retrofit {
        val url = UrlMapper().toUrl(environment, region)
        // A new client is built on every call, so interceptors are never stacked onto a shared
        // client. The offline interceptor is added even when shouldCache is false.
        val okHttpClient: z = OkHttpSingleton.provideOkHttpClient(context).z()
            .b(NetworkCacheInterceptor(shouldCache))
            .a(OfflineCacheInterceptor(context))
            .c(authenticator)
            .d()

        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    fun newBuilder() = Builder(this)

    class Builder() {
        internal var retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://api.service.example/")
            .build()
        internal var environment: TMXDeploymentEnvironment = TMXDeploymentEnvironment.Production
        internal var region: TMXDeploymentRegion = TMXDeploymentRegion.US
        internal var moshi: r = r.a_2().b()
        internal var authenticator: b_2 = b_2 { _, response -> response.e1() }
        internal var coroutineScope: j0 = k0_2.a(q2.b(null, 1, null).plus(x0.b()))
        // Stays null unless configuration() is called; build() does not require it.
        internal var configuration: TMApigeeConfig? = null

        // Copies every setting so newBuilder() can change one value and build a sibling that
        // shares the same moshi, authenticator and coroutineScope references.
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

        fun moshi(moshi: r) = apply { this.moshi = moshi }

        fun authenticator(authenticator: b_2) = apply { this.authenticator = authenticator }

        fun coroutineScope(coroutineScope: j0) = apply { this.coroutineScope = coroutineScope }

        fun configuration(configuration: TMApigeeConfig) = apply { this.configuration = configuration }

        fun build() = RetrofitClient(this)
    }
}
