/*
 * Sets up the process-wide application state and third-party SDKs once the process starts.
 * onCreate registers AppDependencies, builds the environment from AppServices, starts telemetry,
 * injects this object, then starts a coroutine that copies each emitted session value into
 * TokenStore before AppCenter, OneSignal and AdMob are configured. The object observes the process
 * lifecycle, so onStart runs on every return to the foreground. As a ServiceProvider it hands out
 * a DailyQuizFactory resolved on first use.
 */
package com.dordetro.app

import app.binding.TextFieldBinding
import app.ui.binding.DrawableResolverHolder
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import app.config2.AppConfig
import auth.TokenStore
import app.di.KoinBootstrap
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute
import com.onesignal.OneSignal
import com.onesignal.debug.LogLevel
import hashing.HashUtils
import app.resources.AppScope
import app.resources.AppModule
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import quiz.di.DailyQuizFactory
import app.di4.AppInjection
import services.ServiceProvider
import app.core2.SessionSource
import startup.AppDependencies
import startup.AppServices
import app.state.AbstractStateController
import telemetry.Telemetry
import theme.ComposeTheme
import app.analytics.TicketmasterSession

class DordetroApplication :
    Application(), DefaultLifecycleObserver, ServiceProvider {
    private val environment = KoinBootstrap.INSTANCE
    lateinit var config: AppConfig
    /**
     * Resolved on the first getServices() call rather than at construction, so the lookup follows
     * the environment setup in onCreate, provided nothing calls getServices() earlier.
     */
    private val serviceContainer: DailyQuizFactory by lazy {
        KoinBootstrap.INSTANCE.resolveDependency()
    }
    lateinit var sessionTracker: AbstractStateController

    private fun initDistribute() {
        val appSecret = getString(R.string.app_center_secret)

        // A blank secret skips AppCenter entirely, so Distribute is never started.
        if ( appSecret.isNotBlank() ) {
            AppCenter.start(
                this,
                getString(R.string.app_center_secret),
                Distribute::class.java
            )
        }
    }

    private fun configureTestDevices() {
        // Only a staging config changes the MobileAds request configuration; otherwise it is left
        // untouched.
        if (config.isStaging()) {
            val deviceId =
                Settings.Secure.getString(this.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
            // Two test device ids: a fixed one and this device's ANDROID_ID hashed with
            // HashUtils.md5 and upper-cased.
            val ids = listOf(
                "B3EEABB8EE11C2BE770B684D95219ECB",
                HashUtils.md5(deviceId).uppercase(Locale.getDefault())
            )
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(ids)
                    .build()
            )
        }
    }

    private fun initAppCenter() {
        // Verbose logging is set before initialization, so the init call is logged too.
        OneSignal.Debug.logLevel = LogLevel.VERBOSE
        OneSignal.initWithContext(this, "<ONESIGNAL_APP_ID>")
    }

    private fun observeSettings(settingsServiceBridge: SessionSource) {
        settingsServiceBridge.let { packetDataStore ->
            ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                packetDataStore.source().collectLatest { tokenStore ->
                    tokenStore.let { generateToken ->
                        TokenStore.save(generateToken)
                    }
                }
            }
        }
    }

    override fun getServices(): DailyQuizFactory {
        return serviceContainer
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs each time the process reaches the started state, because onCreate registers this
        // object as a process lifecycle observer; the purchase preload repeats on every
        // foreground.
        AppInjection.initializeOnce()
        (AppModule.getInstance().get(TicketmasterSession::class.java)).preloadPurchase()
    }

    override fun onCreate() {
        super<Application>.onCreate()
        val appDependencies = AppDependencies(this)
        // Dependencies are registered with AppInjection before the environment is built and before
        // initialize() runs on them.
        AppInjection.registerDependencies(appDependencies)
        val appServices = AppServices(AppScope.getInstance(), this)
        environment.createKoinConfig(appServices)

        Telemetry.start(ComposeTheme.defaultTheme)
        DrawableResolverHolder.setResolver(TextFieldBinding())
        appDependencies.initialize()
        AppModule.getInstance().injectMembers(this)

        observeSettings(appServices.settingsServiceBridge)
        // Registering here is what makes onStart above fire.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        initDistribute()
        initAppCenter()
        // configureTestDevices reads the lateinit config, which must be initialized by this point
        // or the access throws.
        configureTestDevices()
    }
}
