/*
 * Wires the federated login. It holds one auth repository on the shared preferences file and a
 * token fetcher that saves its results through AuthDataSaver. The refresh wrapper is made lazily
 * from a RefreshComponent, and injectAuthenticationBuilder hands these pieces to the SDK builder.
 */
package com.dranotix.authenticationsdk.internal.di

import android.content.Context
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.federated.data.FederatedService
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenFetcher
import com.dranotix.authenticationsdk.internal.federated.domain.FederatedTokenRefreshWrapper
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapper
import retrofit2.Retrofit

/**
 * The dependencies of the federated (email and password) login.
 */
internal class FederatedComponent(
    val apiKey: String,
    val configuration: TMApigeeConfig,
    val retrofit: Retrofit,
    val applicationContext: Context
) : AuthenticationComponent {

    /**
     * Property order matters: tokenFetcher below reads authRepository, so this must be initialised
     * first.
     */
    val authRepository: AuthRepository =
        AuthRepository.AuthRepositoryImpl(applicationContext, AuthRepository.sharedPrefsFile)

    val tokenFetcher = FederatedTokenFetcher(
        retrofit.create(FederatedService::class.java),
        AuthDataSaver(authRepository, apiKey),
        apiKey
    )

    /**
     * Carries its parent's key, repository and fetcher, so the refresh wrapper shares them instead
     * of making new ones.
     */
    class RefreshComponent(val apiKey: String, val authRepository: AuthRepository, val tokenFetcher: FederatedTokenFetcher) {
        class Builder(private val parent: FederatedComponent) {
            fun build() = RefreshComponent(parent.apiKey, parent.authRepository, parent.tokenFetcher)
        }
    }

    fun refreshComponentBuilder() = RefreshComponent.Builder(this)

    /**
     * Lazy, so the wrapper is built on first use and the same instance is returned afterwards,
     * both here and through injectAuthenticationBuilder.
     */
    override val refreshTokenWrapper: RefreshTokenWrapper by lazy { FederatedTokenRefreshWrapper(refreshComponentBuilder()) }

    override fun injectAuthenticationBuilder(builder: TMAuthentication.Builder) {
        builder.authRepository = authRepository
        // A new local user details wrapper is made on each call, unlike the repository and the
        // refresh wrapper.
        builder.localUserDetailsWrapper = LocalUserDetailsWrapper(UserDetailsLocalRepository.Impl(applicationContext))
        builder.refreshTokenWrapper = refreshTokenWrapper
    }
}
