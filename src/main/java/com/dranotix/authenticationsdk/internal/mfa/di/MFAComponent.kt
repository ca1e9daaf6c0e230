/*
 * Holds the device verification dependencies: a builder captures the inputs, and the component
 * creates the MFA service from the given Retrofit client and builds verifiers on it.
 */
package com.dranotix.authenticationsdk.internal.mfa.di

import android.content.Context
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifier
import com.dranotix.authenticationsdk.internal.mfa.domain.MFAService
import retrofit2.Retrofit

/**
 * Makes the device verification dependencies.
 */
internal class MFAComponent(
    val apiKey: String,
    val configuration: TMApigeeConfig,
    val retrofit: Retrofit,
    val applicationContext: Context,
    val authRepository: AuthRepository
) {
    class Builder(
        private val apiKey: String,
        private val configuration: TMApigeeConfig,
        private val retrofit: Retrofit,
        private val applicationContext: Context,
        private val authRepository: AuthRepository
    ) {
        fun build() = MFAComponent(apiKey, configuration, retrofit, applicationContext, authRepository)
    }

    /**
     * Lazy, so the service proxy is made once per component and only on first use.
     */
    val service: MFAService by lazy { retrofit.create(MFAService::class.java) }

    /**
     * Each call makes a new verifier that shares the same service.
     */
    fun mfaTokenVerifier() = DeviceTokenVerifier(service)
}
