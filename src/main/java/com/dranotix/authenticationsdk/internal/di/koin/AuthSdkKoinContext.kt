/*
 * Holds a single Koin application for the SDK, created on the first loadModules call and reused
 * afterwards; koin throws IllegalStateException until then.
 */
package com.dranotix.authenticationsdk.internal.di.koin

import android.content.Context
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.authenticationsdk.internal.newarchitecture.loginstate.di.loginStateModule
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.safetixDeviceDomainModule
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.safetixDeviceLocalModule
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The SDK's own Koin container, kept apart from the host app's.
 */
internal object AuthSdkKoinContext {
    private var koinApplication: KoinApplication? = null

    val koin: Koin
        get() = checkNotNull(koinApplication) { "The authentication SDK is not built yet" }.koin

    /**
     * Synchronized so concurrent first calls create only one application. Each call registers the
     * context, environment and region as singles along with the fixed modules; a later call loads
     * them into the existing application.
     */
    @Synchronized
    fun loadModules(context: Context, environment: TMXDeploymentEnvironment, region: TMXDeploymentRegion) {
        val settings = module {
            // The application context is stored rather than the passed one, so an activity is not
            // held.
            single { context.applicationContext }
            single { environment }
            single { region }
        }
        val application = koinApplication ?: koinApplication().also { koinApplication = it }
        application.modules(settings, loginStateModule, safetixDeviceDomainModule, safetixDeviceLocalModule)
    }
}
