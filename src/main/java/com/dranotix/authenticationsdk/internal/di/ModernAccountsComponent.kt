/*
 * Holds the shared dependencies of the account login flow: one auth repository, one Retrofit
 * service, a saver, a header builder and the local user details store. Sub-components receive this
 * object and read these properties. tokenRefresh and logoutRepository make fresh objects on each
 * call around the shared service. injectAuthenticationBuilder fills the SDK builder with logout,
 * MFA, refresh and user details wrappers, and backendName maps an AuthSource to a backend name.
 */
package com.dranotix.authenticationsdk.internal.di

import android.content.Context
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataSaver
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLogoutRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsService
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsTokenRefreshRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsDetailsComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLogoutComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.HeadersBuilder
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsDetailsWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsLogoutWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsMFATokenVerifierWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefresh
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.ModernAccountsTokenRefreshWrapper
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsLocalRepository
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapper
import retrofit2.Retrofit

/**
 * The dependencies of the account login (modern accounts) flow, made once per configured key.
 */
internal class ModernAccountsComponent(
    val apiKey: String,
    val uniqueId: String,
    val environment: TMXDeploymentEnvironment,
    val configuration: TMApigeeConfig,
    val retrofit: Retrofit,
    val applicationContext: Context,
    private val colors: TMAuthentication.ColorTheme
) : AuthenticationComponent {

    /**
     * Passes a different preferences-file constant from the one FederatedComponent uses.
     */
    val authRepository: AuthRepository =
        AuthRepository.AuthRepositoryImpl(applicationContext, AuthRepository.modernAccountsSharedPrefsFile)

    val modernAccountsService: ModernAccountsService = retrofit.create(ModernAccountsService::class.java)

    /**
     * Declared after authRepository because it reads that property during construction.
     */
    val authDataSaver = AuthDataSaver(authRepository, apiKey)

    val headersBuilder = HeadersBuilder(apiKey)

    val userDetailsLocalRepository: UserDetailsLocalRepository = UserDetailsLocalRepository.Impl(applicationContext)

    /**
     * The address the login page sends its code back to; the login screen handles it.
     */
    val redirectUri: String =
        "${applicationContext.getString(R.string.app_tm_modern_accounts_scheme)}://modernaccounts"

    /**
     * Lazy, so the wrapper is made once, on first access, with this component as its source.
     */
    override val refreshTokenWrapper: RefreshTokenWrapper by lazy {
        ModernAccountsTokenRefreshWrapper(modernAccountsRefreshTokenComponent())
    }

    fun getSdkColors(): TMAuthentication.ColorTheme = colors

    fun modernAccountsLoginComponent() = ModernAccountsLoginComponent.Builder(this)

    /**
     * Returns this component, so the refresh wrapper reads the same repository, service and saver
     * as every other part of the flow.
     */
    fun modernAccountsRefreshTokenComponent(): ModernAccountsComponent = this

    /**
     * Each call makes a new refresh object for the given backend data, with a new refresh
     * repository around the shared service and key.
     */
    fun tokenRefresh(data: ModernAccountsData) = ModernAccountsTokenRefresh(
        authRepository,
        ModernAccountsTokenRefreshRepository(modernAccountsService, apiKey),
        authDataSaver,
        apiKey,
        data
    )

    /**
     * Each call makes a new MFA builder that shares this component's auth repository.
     */
    fun mfaComponentBuilder() = MFAComponent.Builder(apiKey, configuration, retrofit, applicationContext, authRepository)

    fun logoutRepository() = ModernAccountsLogoutRepository(modernAccountsService, apiKey)

    /**
     * Every wrapper is made fresh here except the refresh wrapper, which is the lazy instance
     * shared with other callers.
     */
    override fun injectAuthenticationBuilder(builder: TMAuthentication.Builder) {
        builder.authRepository = authRepository
        builder.localUserDetailsWrapper = LocalUserDetailsWrapper(userDetailsLocalRepository)
        // The deleter works on the same repository as the rest of this flow.
        builder.logoutWrapper = ModernAccountsLogoutWrapper(
            ModernAccountsLogoutComponent.Builder(this),
            AuthDataDeleter(authRepository)
        )
        builder.mfaTokenVerifierWrapper = ModernAccountsMFATokenVerifierWrapper(mfaComponentBuilder())
        builder.refreshTokenWrapper = refreshTokenWrapper
        builder.userDetailsWrapper = ModernAccountsDetailsWrapper(ModernAccountsDetailsComponent.Builder(this))
    }

    companion object {
        /**
         * MFX maps to "MICROFLEX"; every other source keeps its enum name, so renaming an
         * AuthSource constant changes the string returned.
         */
        fun backendName(source: AuthSource): String = when (source) {
            AuthSource.MFX -> "MICROFLEX"
            else -> source.name
        }
    }
}
