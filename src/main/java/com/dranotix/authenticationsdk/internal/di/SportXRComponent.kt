/*
 * Builds the SportXR login dependencies from one API key and configuration: a shared token store,
 * a saver writing into it, and one Retrofit client rooted at the SportXR address. The refresh
 * wrapper, the login sub-component and the builder injection all reuse that client and store, so
 * tokens saved by login or refresh are the ones logout clears. A LoginComponent is made through
 * its Builder, which must be given SportXR data before build.
 */
package com.dranotix.authenticationsdk.internal.di

import android.content.Context
import com.squareup.moshi.Moshi
import com.dranotix.authenticationsdk.SportXR
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLoginRepository
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRLogoutRepository
import com.dranotix.authenticationsdk.internal.sportxr.data.SportXRRefreshRepository
import com.dranotix.authenticationsdk.internal.sportxr.domain.SportXRUrlBuilder
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRViewModel
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapper
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.AuthToken
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The dependencies of the SportXR login; its endpoints live at the configured SportXR address.
 */
internal class SportXRComponent(
    val apiKey: String,
    val sportXR: SportXR,
    val configuration: TMApigeeConfig,
    val applicationContext: Context,
    val sdkColors: TMAuthentication.ColorTheme
) : AuthenticationComponent {

    val authRepository: AuthRepository =
        AuthRepository.AuthRepositoryImpl(applicationContext, AuthRepository.sharedPrefsFile)

    private val authDataSaver = AuthDataSaver(authRepository, apiKey)

    /**
     * Retrofit needs a base URL ending in a slash, so one is appended when missing; an address
     * ending in /api becomes /api/. With no configured URL a fixed localhost base is used.
     */
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(sportXR.url?.let { if (it.endsWith("/")) it else "$it/" } ?: "https://localhost/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()

    /**
     * Refresh calls go through the same client, and the same token store the saver writes to.
     */
    private val refreshRepository = SportXRRefreshRepository.Impl(
        retrofit.create(SportXRRefreshRepository.Service::class.java), apiKey, authRepository, sportXR
    )

    override val refreshTokenWrapper: RefreshTokenWrapper = object : RefreshTokenWrapper {
        // Returns null when the refresh yields no token. Otherwise the new token is saved under
        // SPORTXR and then returned keyed by that source. The configuration argument is not read.
        override suspend fun refreshToken(configuration: TMApigeeConfig): Map<AuthSource, AuthToken>? =
            refreshRepository.refreshToken()?.let {
                authDataSaver.save(AuthSource.SPORTXR, it)
                mapOf(AuthSource.SPORTXR to it)
            }
    }

    fun loginComponentBuilder() = LoginComponent.Builder(this)

    class LoginComponent(private val parent: SportXRComponent, private val data: SportXR) {
        class Builder(private val parent: SportXRComponent) {
            private var data: SportXR? = null

            fun data(data: SportXR) = apply { this.data = data }

            /**
             * checkNotNull throws IllegalStateException if data was never set.
             */
            fun build() = LoginComponent(parent, checkNotNull(data))
        }

        // Each injection builds a fresh login repository and URL builder from the login data, but
        // shares the parent's saver, so login tokens land in the same store.
        fun injectSportXRScreen(screen: SportXRLoginScreen) {
            screen.viewModelFactory = SportXRViewModel.Factory(
                SportXRLoginRepository.Impl(parent.retrofit.create(SportXRLoginRepository.Service::class.java), data),
                parent.authDataSaver,
                SportXRUrlBuilder(data)
            )
        }
    }

    /**
     * Hands the builder the shared store, a local user details wrapper, the refresh wrapper and a
     * logout that clears stored auth data.
     */
    override fun injectAuthenticationBuilder(builder: TMAuthentication.Builder) {
        val logoutRepository = SportXRLogoutRepository.Impl(
            retrofit.create(SportXRLogoutRepository.Service::class.java), authRepository, apiKey, sportXR.redirectScheme
        )
        val deleter = AuthDataDeleter(authRepository)
        builder.authRepository = authRepository
        builder.localUserDetailsWrapper = LocalUserDetailsWrapper(UserDetailsLocalRepository.Impl(applicationContext))
        builder.refreshTokenWrapper = refreshTokenWrapper
        builder.logoutWrapper = object : LogoutWrapper {
            // Stored data is cleared after the remote logout returns, whatever its result; an
            // exception from logout skips the clearing.
            override suspend fun logout(configuration: TMApigeeConfig): Boolean =
                logoutRepository.logout().also { deleter.deleteAll() }
        }
    }
}
