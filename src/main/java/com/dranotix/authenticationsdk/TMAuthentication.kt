/*
 * Provides the SDK's client-side authentication object: access tokens, user details, device
 * verification tokens, login and MFA intents, logout and external-token login. A Builder collects
 * settings, loads Koin modules for the chosen environment and region, and gets a TMApigeeConfig
 * from BuilderDelegate. It then constructs TMAuthentication, which copies those settings and takes
 * whichever repository and wrapper objects were assigned on the builder. Token reads go through
 * getAuthToken, which first migrates legacy tokens when no expiration is stored, then returns
 * stored tokens or asks the refresh wrapper. Each suspend operation also has callback overloads
 * that launch it in a given scope or an activity's lifecycle scope.
 */
package com.dranotix.authenticationsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material.Colors
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.internal.appName
import com.dranotix.authenticationsdk.internal.configuration.domain.BuilderDelegate
import com.dranotix.authenticationsdk.internal.configuration.domain.UniqueIdGenerator
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinComponent
import com.dranotix.authenticationsdk.internal.di.koin.AuthSdkKoinContext
import com.dranotix.authenticationsdk.internal.external.ExternalTokenProvider
import com.dranotix.authenticationsdk.internal.external.NewUserException
import com.dranotix.authenticationsdk.internal.external.ServerException
import com.dranotix.authenticationsdk.internal.external.TMAuthToken
import com.dranotix.authenticationsdk.internal.external.di.ExternalConfiguration
import com.dranotix.authenticationsdk.internal.external.domain.ExternalTokenRefreshWrapper
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository.AuthType
import com.dranotix.authenticationsdk.internal.login.data.migration.OldPSDKTokens
import com.dranotix.authenticationsdk.internal.login.domain.ActivityLoginFlowProvider
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper
import com.dranotix.authenticationsdk.internal.mfa.presentation.MFAActivity
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.devicebindingrequired.DeviceBindingRequiredUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.ui.theme.darkColorPalette
import com.dranotix.authenticationsdk.internal.ui.theme.lightColorPalette
import com.dranotix.authenticationsdk.internal.userDetails.domain.LocalUserDetailsWrapper
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

/**
 * Settings are copied from the builder once, at construction. The service objects are optional,
 * and each public operation returns null, false or an error result when the one it needs is
 * absent. Construction throws IllegalStateException when clientName or apiKey is blank. Parcelling
 * keeps only the builder's apiKey and clientName, so an unparcelled instance has no configuration
 * and no repository.
 */
@StabilityInferred(parameters = 0)
class TMAuthentication internal constructor(val builder: Builder) :
    AuthSdkKoinComponent(),
    Parcelable {
    /**
     * Becomes true only when external-token login reports a new user and the flow falls through to
     * open id login; nothing in this class resets it.
     */
    var openIdLogin = false

    val environment: TMXDeploymentEnvironment = builder.environment
    val apiKey: String = builder.apiKey
    val clientName: String = builder.clientName
    val region: TMXDeploymentRegion = builder.region
    val modernAccountsQuickLogin: Boolean = builder.modernAccountsQuickLogin
    val modernAccountsAutoQuickLogin: Boolean = builder.modernAccountsAutoQuickLogin
    val hostMALoginParameters: Map<String, String> = builder.hostMALoginParameters
    val archticsMALoginParameters: Map<String, String> = builder.archticsMALoginParameters
    val mfxMALoginParameters: Map<String, String> = builder.mfxMALoginParameters
    val forceNewSession: Boolean = builder.forceNewSession

    constructor() : this(Builder())

    /**
     * Null unless the builder went through one of its build methods. Without it, user details,
     * logout, token refresh, login and both intent getters return early.
     */
    val configuration: TMApigeeConfig? = builder.configuration
    /**
     * Carried into new builders by newBuilder, which copies this same scope instead of creating
     * one.
     */
    private val coroutineScope: CoroutineScope = builder.coroutineScope

    /**
     * A fresh instance per TMAuthentication. The eight-argument login configures it before the
     * six-argument login reads its externalRepository.
     */
    private val externalConfiguration: ExternalConfiguration = ExternalConfiguration()
    /**
     * Each optional dependency is taken from the builder only when its lateinit field was
     * assigned, so an unset one becomes null here instead of throwing
     * UninitializedPropertyAccessException.
     */
    private val authRepository: AuthRepository? =
        if (builder.isAuthRepositoryInitialized()) builder.authRepository else null
    private val logoutWrapper: LogoutWrapper? =
        if (builder.isLogoutWrapperInitialized()) builder.logoutWrapper else null
    private val userDetailsWrapper: UserDetailsWrapper? =
        if (builder.isUserDetailsWrapperInitialized()) builder.userDetailsWrapper else null
    /**
     * A var because the external-token login replaces it with an ExternalTokenRefreshWrapper.
     */
    private var refreshTokenWrapper: RefreshTokenWrapper? =
        if (builder.isRefreshTokenWrapperInitialized()) builder.refreshTokenWrapper else null
    private val mfaTokenVerifierWrapper: DeviceTokenVerifierWrapper? =
        if (builder.isMfaTokenVerifierInitialized()) builder.mfaTokenVerifierWrapper else null
    private val localUserDetailsWrapper: LocalUserDetailsWrapper? =
        if (builder.isLocalUserDetailsInitialized()) builder.localUserDetailsWrapper else null

    /**
     * Resolved lazily from the SDK's Koin context on first use, so the modules loaded by
     * Builder.build must exist before boundDeviceIdSignature runs.
     */
    private val deviceBindingRequiredUseCase: DeviceBindingRequiredUseCase by inject()

    init {
        // Runs after the property initializers above, so apiKey and clientName already hold the
        // builder's values when they are checked.
        verifyClientState()
    }

    /**
     * This API return type can be Either.Error or Either.Success , so before calling user should verify that is it success or error
     */
    suspend fun fetchUserDetails(memberId: String = ""): Either<Error, TMMemberInfo> {
        // A missing configuration, a missing wrapper and a null result from the wrapper each
        // produce the same empty Error, so callers cannot tell these cases apart.
        val apigeeConfig = configuration
            ?: return Either.Error(Error())
        val wrapper = this.userDetailsWrapper
            ?: return Either.Error(Error())
        return wrapper.fetchDetails(apigeeConfig, memberId)
            ?: return Either.Error(Error())
    }

    suspend fun getDeviceVerificationToken(memberId: String): String? {
        // The stored MFA token is returned only when the verifier wrapper confirms it for this
        // apiKey and memberId. A missing repository, stored token or wrapper, or a false answer,
        // all give null.
        val repo = authRepository ?: return null
        val mfaTokenVerifier = repo.getDeviceVerifiedMFAToken(apiKey)
            ?: return null
        val mfaTokenVerifierWrapper =
            mfaTokenVerifierWrapper ?: return null
        val isAuthVerified =
            mfaTokenVerifierWrapper.getVerifiedMFAToken(apiKey, mfaTokenVerifier, memberId)
        if (isAuthVerified) return mfaTokenVerifier
        return null
    }

    /**
     * Runs on the IO dispatcher and exposes only the access token from the full TMAuthToken; null
     * when no token could be read or refreshed.
     */
    suspend fun getToken(source: AuthSource): String? = withContext(Dispatchers.IO) {
        getAuthToken(source)?.accessToken
    }

    suspend fun logout(context: Context): Boolean {
        // The device id is cleared before the configuration check, so it is gone even when logout
        // then returns false.
        UniqueIdGenerator(context.applicationContext).clearUniqueId()
        val apigeeConfig = configuration ?: return false
        val wrapper = logoutWrapper ?: return false
        // Comparing with true maps both a false and a null wrapper result to false.
        return wrapper.logout(apigeeConfig) == true
    }

    fun getDeviceID(context: Context): String {
        // Reads the id through the same generator class that logout uses to clear it.
        return UniqueIdGenerator(context.applicationContext).uniqueId
    }

    /**
     * The token is fetched in a coroutine launched in the given scope and passed to the callback,
     * null included. The returned Job lets the caller cancel the request.
     */
    fun getToken(
        source: AuthSource,
        coroutineScope: CoroutineScope,
        tokenCallback: (String?) -> Unit
    ) = coroutineScope.launch {
        tokenCallback(getToken(source))
    }

    /**
     * Uses the activity lifecycle's scope, which is cancelled when the lifecycle is destroyed, so
     * the callback may never run for a finishing activity.
     */
    fun getToken(
        source: AuthSource,
        fragmentActivity: FragmentActivity,
        tokenCallback: (String?) -> Unit
    ) = getToken(source, fragmentActivity.lifecycle.coroutineScope, tokenCallback)

    /**
     * Always requests details with the default empty memberId.
     */
    fun fetchUserDetails(
        coroutineScope: CoroutineScope,
        userDetailsCallback: (Either<Error, TMMemberInfo>) -> Unit
    ) = coroutineScope.launch {
        userDetailsCallback(fetchUserDetails())
    }

    fun fetchUserDetails(
        fragmentActivity: FragmentActivity,
        userDetailsCallback: (Either<Error, TMMemberInfo>) -> Unit
    ) = fetchUserDetails(fragmentActivity.lifecycle.coroutineScope, userDetailsCallback)

    /**
     * Delivers the verified token, or null, from a coroutine in the given scope.
     */
    fun getDeviceVerificationToken(
        memberId: String,
        coroutineScope: CoroutineScope,
        deviceVerificationTokenCallback: (String?) -> Unit
    ) = coroutineScope.launch {
        deviceVerificationTokenCallback(getDeviceVerificationToken(memberId))
    }

    fun getDeviceVerificationToken(
        memberId: String,
        fragmentActivity: FragmentActivity,
        deviceVerificationTokenCallback: (String?) -> Unit
    ) = getDeviceVerificationToken(
        memberId,
        fragmentActivity.lifecycle.coroutineScope,
        deviceVerificationTokenCallback
    )

    /**
     * The callback runs after logout finishes but receives no result, so it fires whether logout
     * returned true or false. It does not run if logout throws or the scope is cancelled first.
     */
    fun logout(
        context: Context,
        coroutineScope: CoroutineScope,
        logoutCallback: () -> Unit
    ) = coroutineScope.launch {
        logout(context)
        logoutCallback()
    }

    /**
     * FragmentActivity is itself a Context, so it serves as both the context and the lifecycle
     * owner.
     */
    fun logout(
        fragmentActivity: FragmentActivity,
        logoutCallback: () -> Unit
    ) = logout(fragmentActivity, fragmentActivity.lifecycle.coroutineScope, logoutCallback)

    /**
     * Reads the four stored values for this apiKey and source. do_not_sell goes through
     * Boolean.parseBoolean, so null or any text other than true in any letter case gives false;
     * for example "TRUE" gives true and "yes" gives false. The constructor receives id_token
     * before hmac_id.
     */
    private suspend fun fetchAuthToken(source: AuthSource) = withContext(Dispatchers.IO) {
        val authRepo = this@TMAuthentication.authRepository ?: return@withContext null

        val token = authRepo.getAuthData(apiKey, source, AuthType.ACCESS_TOKEN)
        val hmac_id = authRepo.getAuthData(apiKey, source, AuthType.HMAC_ID)
        val id_token = authRepo.getAuthData(apiKey, source, AuthType.ID_TOKEN)
        val do_not_sell_str = authRepo.getAuthData(apiKey, source, AuthType.DO_NOT_SELL)

        TMAuthToken(
            token, id_token, hmac_id, java.lang.Boolean.parseBoolean(do_not_sell_str)
        )
    }

    private suspend fun getAuthToken(source: AuthSource) = withContext(Dispatchers.IO) {
        /*
        * If old data exists, we save it and redo the access token logic.
        * This should only run for old logins. If not, it will be skipped
        */
        val repo = this@TMAuthentication.authRepository
            ?: return@withContext null

        // Migration is tried only when no expiration date is stored for this source; once a date
        // exists, the legacy store is not read again here.
        var expirationDate = getTokenExpirationDate(source)
        if (expirationDate == null) {
            val rawData = repo.getOldPSDKTokens()

            when (source) {
                // HOST and SPORTXR both migrate from the host fields. Data moves only when access
                // and refresh tokens are non-blank and the old expiration is null or nonzero. For
                // example, an expiration of 0L skips the migration, while a null one is migrated
                // and saved as 0L by saveOldHostData.
                AuthSource.HOST,
                AuthSource.SPORTXR -> {
                    if (rawData.hostAccessToken.isNullOrBlank().not() &&
                        rawData.hostRefreshToken.isNullOrBlank().not() &&
                        (rawData.hostAccessTokenExpirationDate == null ||
                            rawData.hostAccessTokenExpirationDate != 0L)
                    )
                        saveOldHostData(source, rawData)
                }
                // Same rule, applied to the archtics fields.
                AuthSource.ARCHTICS -> {
                    if (rawData.archticsAccessToken.isNullOrBlank().not() &&
                        rawData.archticsRefreshToken.isNullOrBlank().not() &&
                        (rawData.archticsAccessTokenExpirationDate == null ||
                            rawData.archticsAccessTokenExpirationDate != 0L)
                    )
                        saveOldArchticsData(source, rawData)
                }
                // Same rule, applied to the mfx fields.
                AuthSource.MFX -> {
                    if (rawData.mfxAccessToken.isNullOrBlank().not() &&
                        rawData.mfxRefreshToken.isNullOrBlank().not() &&
                        (rawData.mfxAccessTokenExpirationDate == null ||
                            rawData.mfxAccessTokenExpirationDate != 0L)
                    )
                        saveOldMfxData(source, rawData)
                }
                else -> {}
            }

            // The date is read again after any migration. If it is still missing, no token is
            // returned and no refresh is attempted.
            expirationDate = getTokenExpirationDate(source) ?: return@withContext null
        }

        // isAfter is true while the expiration lies in the future. For an expiration of 10:30 and
        // a clock of 10:00, the stored tokens are returned without a network call; at 11:00 the
        // refresh wrapper is asked instead.
        val tokenExpired = expirationDate.isAfter(LocalDateTime.now())
        if (tokenExpired) {
            return@withContext fetchAuthToken(source)
        } else {
            val apigeeConfig = configuration ?: return@withContext null
            val wrapper = refreshTokenWrapper ?: return@withContext null

            // The refresh result is looked up by source, and only the requested entry is
            // converted. A null result, or a source missing from it, gives null.
            val tokens = wrapper.refreshToken(apigeeConfig)
            tokens?.get(source)?.toTMAuthToken()
        }
    }

    /**
     * Callers must ensure authRepository is non-null; getAuthToken checks it before either call
     * here.
     */
    private fun getTokenExpirationDate(source: AuthSource): LocalDateTime? =
        authRepository!!.getTokenExpirationDate(apiKey, source)

    /**
     * Gives internal callers the full TMAuthToken rather than only the access token.
     */
    internal suspend fun getTMAuthToken(source: AuthSource) = withContext(Dispatchers.IO) {
        getAuthToken(source)
    }

    /**
     * Prepares external-token login. It configures the external repository with this instance's
     * environment, region, device id and apiKey, then installs an ExternalTokenRefreshWrapper
     * backed by the given provider. requireNotNull throws IllegalArgumentException when no
     * repository was set on the builder.
     */
    internal suspend fun login(
        context: Context,
        backendServices: List<BackendService>,
        externalToken: String,
        success: (String) -> Unit,
        failure: (Any?, Any?) -> Unit,
        provider: ExternalTokenProvider,
        activity: Activity? = null,
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        externalConfiguration.configure(
            context = context,
            environment = environment,
            region = region,
            deviceId = getDeviceID(context),
            apiKey = apiKey,
            repository = requireNotNull(authRepository),
        )
        val externalRefreshWrapper = ExternalTokenRefreshWrapper(
            externalTokenProvider = provider,
            authRepository = authRepository,
            apiKey = apiKey,
            externalRepository = externalConfiguration.externalRepository
        )
        // The wrapper is stored on both this object and the builder, so a TMAuthentication later
        // created from the same builder also refreshes through the external provider.
        this.refreshTokenWrapper = externalRefreshWrapper
        builder.refreshTokenWrapper = externalRefreshWrapper
        login(backendServices, externalToken, success, failure, activity, launcher)
    }

    /**
     * Returns without calling either callback when there is no configuration. Otherwise: success
     * gets the issuer, or an empty string when it is null. ServerException gives failure with its
     * HTTP code and message, and any other exception gives failure with a null code.
     * NewUserException leads to the open id path below.
     */
    internal suspend fun login(
        backendServices: List<BackendService>,
        externalToken: String,
        success: (String) -> Unit,
        failure: (Any?, Any?) -> Unit,
        activity: Activity?,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        val config = this.configuration ?: return

        try {
            val issuer =
                externalConfiguration.externalRepository.loginWithExternalToken(
                    backendServices,
                    externalToken,
                    config
                )
            success.invoke(issuer.orEmpty())
            return
        } catch (e: NewUserException) {
            // A new user continues with the open id login flow below
        } catch (e: ServerException) {
            failure.invoke(e.httpCode, e.message)
            return
        } catch (e: Exception) {
            failure.invoke(null, e.message)
            return
        }

        // Reached only after NewUserException. The external token is stored as the archtics open
        // id, and openIdLogin is set before any login screen starts.
        config.modernAccounts?.archtics?.setOpenId(externalToken)
        openIdLogin = true

        // Without both an activity and a launcher, the open id state is only recorded and no
        // screen is shown; launching getLoginIntent is then left to the caller.
        if (activity != null && launcher != null) {
            launcher.launch(getLoginIntent(activity)!!)
        }
    }

    /**
     * Copies legacy archtics tokens into the current store under this source. Null fields are
     * written as an empty string or 0L, so a missing legacy expiration becomes 0L. Requires
     * authRepository to be set.
     */
    private fun saveOldArchticsData(source: AuthSource, tokens: OldPSDKTokens) {
        val repo = this.authRepository!!

        repo.saveAuthData(apiKey, source, AuthType.ACCESS_TOKEN, tokens.archticsAccessToken ?: "")
        repo.saveAuthData(apiKey, source, AuthType.REFRESH_TOKEN, tokens.archticsRefreshToken ?: "")
        repo.saveAuthData(
            apiKey,
            source,
            AuthType.ACCESS_TOKEN_EXPIRATION,
            tokens.archticsAccessTokenExpirationDate ?: 0L
        )
    }

    /**
     * Host counterpart of the same copy, also used for SPORTXR.
     */
    private fun saveOldHostData(source: AuthSource, tokens: OldPSDKTokens) {
        val repo = this.authRepository!!

        repo.saveAuthData(apiKey, source, AuthType.ACCESS_TOKEN, tokens.hostAccessToken ?: "")
        repo.saveAuthData(apiKey, source, AuthType.REFRESH_TOKEN, tokens.hostRefreshToken ?: "")
        repo.saveAuthData(apiKey, source, AuthType.ACCESS_TOKEN_EXPIRATION, tokens.hostAccessTokenExpirationDate ?: 0L)
    }

    /**
     * MFX counterpart of the same copy.
     */
    private fun saveOldMfxData(source: AuthSource, tokens: OldPSDKTokens) {
        val repo = this.authRepository!!

        repo.saveAuthData(apiKey, source, AuthType.ACCESS_TOKEN, tokens.mfxAccessToken ?: "")
        repo.saveAuthData(apiKey, source, AuthType.REFRESH_TOKEN, tokens.mfxRefreshToken ?: "")
        repo.saveAuthData(apiKey, source, AuthType.ACCESS_TOKEN_EXPIRATION, tokens.mfxAccessTokenExpirationDate ?: 0L)
    }

    /**
     * check throws IllegalStateException with the given message, so a blank clientName or apiKey
     * stops construction; whitespace-only values fail too.
     */
    private fun verifyClientState() {
        setTimber()
        check(clientName.isNotBlank()) { "clientName cannot be empty" }
        check(apiKey.isNotBlank()) { "apiKey cannot be empty" }
    }

    private fun setTimber() {
    }

    /**
     * Fetches a signed device key for an event. The token comes through the same path as getToken,
     * migration and refresh included. When no token is available, an empty string is sent as the
     * JWT rather than stopping.
     */
    @Suppress("unused")
    internal suspend fun boundDeviceIdSignature(
        context: Context,
        authSource: AuthSource,
        eventId: String,
        appId: String
    ): BaseResult<SignedDeviceKey, out DeviceBindingError> {
        val authToken: TMAuthToken? = getAuthToken(authSource)

        val mobileSdkVersion = appName(context)
        val jwtToken = authToken?.accessToken ?: ""

        return deviceBindingRequiredUseCase(
            eventId,
            jwtToken,
            appId,
            mobileSdkVersion,
            apiKey,
            authSource
        )
    }

    /**
     * Only the builder's apiKey and clientName are written; configuration, repositories, wrappers
     * and openIdLogin are not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        builder.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilding runs the constructor, so null strings in the parcel become empty and fail
     * verifyClientState with IllegalStateException. The rebuilt instance has no configuration and
     * no repository, so token calls return null and fetchUserDetails returns an error.
     */
    companion object CREATOR : Parcelable.Creator<TMAuthentication> {
        override fun createFromParcel(parcel: Parcel): TMAuthentication {
            return TMAuthentication(Builder.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TMAuthentication?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null when no local user details wrapper was set on the builder; the same holds for getSID.
     */
    fun getBID(): String? = localUserDetailsWrapper?.getBID()

    fun getSID(): String? = localUserDetailsWrapper?.getSID()

    /**
     * Retrieves the Login Intent for Authentication SDK.
     * @param fromActivity Activity that is trying to initiate the login process
     * @return [Intent] for the respective login flow provided by [ActivityLoginFlowProvider],
     * or null when there is no configuration.
     */
    fun getLoginIntent(fromActivity: Activity) = configuration?.let {
        ActivityLoginFlowProvider().getLoginFlow(
            it, this, fromActivity
        )
    }

    /**
     * Returns the [Intent] for [MFAActivity], or null when no MFA configuration is available.
     */
    fun getMFAIntent(
        activity: Activity,
        memberId: String,
        fromSmartQueue: Boolean = false,
        additionalProperties: Map<String, Any> = emptyMap()
    ): Intent? = configuration?.mfaConfiguration?.let {
        MFAActivity.getIntent(
            activity,
            apiKey,
            additionalProperties,
            memberId,
            fromSmartQueue,
            it,
            environment
        )
    }

    /**
     * Copies only apiKey, clientName, environment, region, both quick-login flags, the coroutine
     * scope and forceNewSession. Configuration, colors, login parameter maps and service objects
     * start fresh, so the copy needs build again to get a configuration.
     */
    fun newBuilder(): Builder = Builder(this)

    /**
     * Light and dark Compose Material palettes, defaulting to the SDK's own palettes.
     */
    @StabilityInferred(parameters = 0)
    class ColorTheme(
        val lightColors: Colors = lightColorPalette,
        val darkColors: Colors = darkColorPalette
    )

    enum class EventNameType {
        CONCERT,
        EVENT,
        GAME,
        MATCH,
        SHOW
    }

    /**
     * Fluent setters return this same builder. build loads Koin modules for the current
     * environment and region, then stores the BuilderDelegate config before constructing
     * TMAuthentication, so environment and region must be set before build. The lateinit service
     * fields can be assigned only from within this module and are probed by the isInitialized
     * helpers.
     */
    @StabilityInferred(parameters = 0)
    class Builder() : Parcelable {
        internal lateinit var authRepository: AuthRepository
        internal lateinit var localUserDetailsWrapper: LocalUserDetailsWrapper
        internal lateinit var logoutWrapper: LogoutWrapper
        internal lateinit var mfaTokenVerifierWrapper: DeviceTokenVerifierWrapper
        internal lateinit var refreshTokenWrapper: RefreshTokenWrapper
        internal lateinit var userDetailsWrapper: UserDetailsWrapper

        /**
         * Private setters keep these writable only through the fluent methods, the copy
         * constructor and build.
         */
        internal var configuration: TMApigeeConfig? = null
            private set
        internal var apiKey = ""
            private set
        internal var clientName = ""
            private set
        internal var environment: TMXDeploymentEnvironment = TMXDeploymentEnvironment.Production
            private set
        internal var region: TMXDeploymentRegion = TMXDeploymentRegion.US
            private set
        internal var modernAccountsQuickLogin: Boolean = true
            private set
        internal var colors = ColorTheme()
            private set
        internal var modernAccountsAutoQuickLogin: Boolean = true
            private set
        internal var hostMALoginParameters: Map<String, String> = mapOf()
            private set
        internal var archticsMALoginParameters: Map<String, String> = mapOf()
            private set
        internal var mfxMALoginParameters: Map<String, String> = mapOf()
            private set
        /**
         * Each builder gets its own IO scope with a SupervisorJob, so one failed child coroutine
         * does not cancel the others in it.
         */
        internal var coroutineScope: CoroutineScope =
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
            private set
        internal var forceNewSession = false
            private set

        constructor(tmAuthentication: TMAuthentication) : this() {
            this.apiKey = tmAuthentication.apiKey
            this.clientName = tmAuthentication.clientName
            this.environment = tmAuthentication.environment
            this.region = tmAuthentication.region
            this.modernAccountsQuickLogin = tmAuthentication.modernAccountsQuickLogin
            this.modernAccountsAutoQuickLogin = tmAuthentication.modernAccountsAutoQuickLogin
            this.coroutineScope = tmAuthentication.coroutineScope
            this.forceNewSession = tmAuthentication.forceNewSession
        }

        fun environment(environment: TMXDeploymentEnvironment) = apply {
            this.environment = environment
        }

        fun region(region: TMXDeploymentRegion) = apply {
            this.region = region
        }

        fun clientName(clientName: String) = apply {
            this.clientName = clientName
        }

        fun apiKey(apiKey: String) = apply {
            this.apiKey = apiKey
        }

        fun modernAccountsQuickLogin(modernAccountsQuickLogin: Boolean) = apply {
            this.modernAccountsQuickLogin = modernAccountsQuickLogin
        }

        fun hostModernAccountsLoginParameters(parameters: Map<String, String>) = apply {
            this.hostMALoginParameters = parameters
        }

        fun archticsModernAccountsLoginParameters(parameters: Map<String, String>) =
            apply {
                this.archticsMALoginParameters = parameters
            }

        fun mfxModernAccountsLoginParameters(parameters: Map<String, String>) = apply {
            this.mfxMALoginParameters = parameters
        }

        fun colors(colors: ColorTheme) = apply {
            this.colors = colors
        }

        fun modernAccountsAutoQuickLogin(modernAccountsAutoQuickLogin: Boolean) = apply {
            this.modernAccountsAutoQuickLogin = modernAccountsAutoQuickLogin
        }

        /**
         * The modules depend on environment and region, so they reflect the values set when build
         * runs.
         */
        private fun loadKoinModules(context: Context) {
            AuthSdkKoinContext.loadModules(context, environment, region)
        }

        private suspend fun init(context: Context): TMApigeeConfig? {
            loadKoinModules(context)
            return BuilderDelegate().build(context, this)
        }

        /**
         * Koin receives the application context, while BuilderDelegate receives the activity
         * itself.
         */
        private suspend fun init(fragmentActivity: FragmentActivity): TMApigeeConfig? {
            loadKoinModules(fragmentActivity.applicationContext)
            return BuilderDelegate().build(fragmentActivity, this)
        }

        /**
         * configuration is assigned before construction because TMAuthentication copies
         * builder.configuration in its initializer. A null config from BuilderDelegate still
         * yields an instance, but its config-dependent calls return early.
         */
        suspend fun build(fragmentActivity: FragmentActivity): TMAuthentication {
            this.configuration = init(fragmentActivity)
            return TMAuthentication(this)
        }

        suspend fun build(context: Context): TMAuthentication {
            this.configuration = init(context.applicationContext)
            return TMAuthentication(this)
        }

        /**
         * Launched in the activity's lifecycleScope, so the callback is skipped if the activity is
         * destroyed first. A blank apiKey or clientName surfaces as an exception inside that
         * coroutine.
         */
        fun build(fragmentActivity: FragmentActivity, callback: (TMAuthentication) -> Unit) =
            fragmentActivity.lifecycleScope.launch {
                callback(build(fragmentActivity))
            }

        fun forceNewSession(forceNewSession: Boolean) = apply {
            this.forceNewSession = forceNewSession
        }

        /**
         * A marker int is written, followed by apiKey and clientName. No other builder setting
         * goes into the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeString(apiKey)
            parcel.writeString(clientName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Builder> {
            /**
             * The marker int must be read so the parcel position matches what writeToParcel wrote.
             * The returned Builder holds the restored apiKey and clientName, and default values
             * otherwise.
             */
            override fun createFromParcel(parcel: Parcel): Builder {
                parcel.readInt()
                return Builder()
                    .apiKey(parcel.readString().orEmpty())
                    .clientName(parcel.readString().orEmpty())
            }

            override fun newArray(size: Int): Array<Builder?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Lets TMAuthentication test a lateinit field without triggering
         * UninitializedPropertyAccessException.
         */
        internal fun isAuthRepositoryInitialized(): Boolean {
            return ::authRepository.isInitialized
        }

        internal fun isLocalUserDetailsInitialized(): Boolean {
            return ::localUserDetailsWrapper.isInitialized
        }

        internal fun isLogoutWrapperInitialized(): Boolean {
            return ::logoutWrapper.isInitialized
        }

        internal fun isMfaTokenVerifierInitialized(): Boolean {
            return ::mfaTokenVerifierWrapper.isInitialized
        }

        internal fun isRefreshTokenWrapperInitialized(): Boolean {
            return ::refreshTokenWrapper.isInitialized
        }

        internal fun isUserDetailsWrapperInitialized(): Boolean {
            return ::userDetailsWrapper.isInitialized
        }
    }
}
