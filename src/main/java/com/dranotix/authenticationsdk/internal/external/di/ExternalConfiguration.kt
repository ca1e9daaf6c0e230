/*
 * Wires the external login: a Retrofit client for the chosen environment and region feeds the
 * remote data source, and the repository saves its results through an AuthDataSaver bound to the
 * same API key.
 */
package com.dranotix.authenticationsdk.internal.external.di

import android.content.Context
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.external.data.datasources.ExternalLoginService
import com.dranotix.authenticationsdk.internal.external.data.datasources.ExternalRemoteDataSource
import com.dranotix.authenticationsdk.internal.external.data.repositories.ExternalRepository
import com.dranotix.authenticationsdk.internal.external.domain.ExternalRepositoryImpl
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.networking.RetrofitClient

/**
 * The dependencies of the external token login; configure must run before externalRepository is
 * read.
 */
internal class ExternalConfiguration {
    /**
     * Reading this before configure throws UninitializedPropertyAccessException; only configure
     * can set it.
     */
    lateinit var externalRepository: ExternalRepository
        private set

    /**
     * Each call replaces the repository with one built from the new arguments. The API key goes
     * into the request headers and is also the key that tokens are saved under.
     */
    fun configure(
        context: Context,
        environment: TMXDeploymentEnvironment,
        region: TMXDeploymentRegion,
        deviceId: String,
        apiKey: String,
        repository: AuthRepository
    ) {
        val retrofit = RetrofitClient.Builder()
            .environment(environment)
            .region(region)
            .build()
            .getRetrofit(context)
        externalRepository = ExternalRepositoryImpl(
            ExternalRemoteDataSource(retrofit.create(ExternalLoginService::class.java), apiKey, deviceId),
            AuthDataSaver(repository, apiKey)
        )
    }
}
