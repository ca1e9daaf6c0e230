/*
 * Connects an external ticketing SDK's login, tickets and purchase components to the app's
 * AuthenticationRepository contract. The authentication client is built once, inside a lazy
 * Deferred that is started by its first awaiter. Every other SDK piece and every state lookup
 * waits on that Deferred. resolveState is the central step: it turns the SDK token and user
 * details for one auth source into an AuthenticationState and publishes it on authEvents. A login
 * is a two-step exchange: getLoginIntent2 records the backend in pendingBackend, and
 * onActivityResult consumes it once the launched screen returns.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color
import app.auth3.AuthenticationListener
import app.auth3.AuthenticationRepository
import app.auth3.AuthenticationState
import app.auth3.AuthenticationStatus
import logging.Logger
import app.resources.ResourceIdGroupOne
import app.resources.StringIdTable
import app.sso.BaseAuthenticationState
import app.sso.LoggedState
import ticketing2.TicketProvider
import app.tickets2.PurchaseAnalyticsAdapter
import app.tickets2.PurchaseNavigationAdapter
import com.dralanor.scratch.core.connectivity.ConnectivityService
import com.dralanor.scratch.core.event.SCRATCHObservable
import com.dralanor.scratch.core.event.StatefulObservable
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.purchase.TMPurchase
import com.dranotix.purchase.TMPurchaseFragmentFactory
import com.dranotix.purchase.TMPurchaseWebsiteConfiguration
import com.dranotix.purchase.action.TMCheckoutEndReason
import com.dranotix.tickets.ticketssdk.TicketsColors
import com.dranotix.tickets.ticketssdk.TicketsSDKClient
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.TMTicketsTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.statusbar.ContextUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * Uses the scope for all background work, so cancelling that scope stops pending state resolution.
 * The same context, api key and accent color configure the auth, tickets and purchase SDK objects.
 */
class TicketmasterSession(
        private val context: Context,
        private val scope: CoroutineScope,
        private val connectivityService: ConnectivityService
) : AuthenticationRepository {

    /**
     * Receives every state resolveState builds while notifyState is true, plus the PENDING state
     * from getLoginIntent2; loginObservable returns this same stream for any provider.
     */
    private val authEvents = StatefulObservable<BaseAuthenticationState>(true)
    /**
     * Receives the states produced by the token checks that logout starts, including the guest
     * state published while offline.
     */
    private val tokenRefreshEvents = StatefulObservable<AuthenticationState>(false)
    /**
     * Starts at UNDEFINED and moves to NOMINAL or INITIALIZATION_ERROR once the auth client has
     * been built; observeState exposes it.
     */
    private val stateEvents = StatefulObservable<AuthenticationStatus>(true, AuthenticationStatus.UNDEFINED)

    /**
     * Holds a single listener; every callback is null-safe, so events raised before addListener
     * are dropped.
     */
    private var listener: AuthenticationListener? = null
    /**
     * Set by getLoginIntent2 and taken by onActivityResult with getAndSet(null), so each pending
     * login is handled at most once even if results arrive twice.
     */
    private val pendingBackend = AtomicReference<TicketProvider?>()

    /**
     * Read once at construction and reused for every color slot in all three SDK themes.
     */
    private val primaryColor = ContextUtils.getColor(context, ResourceIdGroupOne.ticketmasterAccent)
    private val apiKey = ContextUtils.getString(context, StringIdTable.ticketmasterApiKey)

    /**
     * LAZY means the builder runs only when first awaited, normally by the resolveState launched
     * from init. All callers share this Deferred, so the client is built once, and an exception
     * thrown here is rethrown to every awaiter.
     */
    private val authDeferred: Deferred<TMAuthentication> = scope.async(start = CoroutineStart.LAZY) {
       val auth = TMAuthentication.Builder()
            .apiKey(apiKey)
            .clientName(ContextUtils.getString(context, StringIdTable.ticketmasterClientName))
           .modernAccountsQuickLogin(true)
            .modernAccountsAutoQuickLogin(true)
            .colors(
                    TMAuthentication.ColorTheme(
                            lightColors = lightColors(
                                    Color(primaryColor),
                                    Color(primaryColor),
                                    Color(primaryColor)
                            ),
                            darkColors = darkColors(
                                    Color(primaryColor),
                                    Color(primaryColor),
                                    Color(primaryColor)
                            )
                    )
            )
            .region(TMXDeploymentRegion.US)
            .environment(TMXDeploymentEnvironment.Production)
            .build(context)

       // A missing configuration is reported as an initialization error, but the client is still
       // returned, so awaiters continue either way.
       val status = if (auth.configuration == null) AuthenticationStatus.INITIALIZATION_ERROR else AuthenticationStatus.NOMINAL
       stateEvents.notifyEventIfChanged(status)

       auth
    }

    /**
     * Awaiting the auth client first means that requesting the tickets client also starts the auth
     * build. The builder then runs on the Main dispatcher, and the result is registered in
     * TicketsSDKSingleton, which attachEventsFragment depends on.
     */
    private val ticketsClientDeferred: Deferred<TicketsSDKClient> = scope.async(start = CoroutineStart.LAZY) {
        val auth = authDeferred.await()
        withContext(Dispatchers.Main) {
            TicketsSDKClient.Builder()
                .authenticationSDKClient(auth)
                .theme(TMTicketsTheme.LIGHT)
                .colors(
                    TicketsColors(
                        lightColors(
                            primary = Color(primaryColor),
                            primaryVariant = Color(primaryColor),
                            secondary = Color(primaryColor)
                        ),
                        darkColors(
                            primary = Color(primaryColor),
                            primaryVariant = Color(primaryColor),
                            secondary = Color(primaryColor)
                        )
                    )
                )
                .build(context)
                .also { client ->
                    TicketsSDKSingleton.setTicketsSdkClient(client)
                }
        }
    }

    /**
     * Kotlin lazy, synchronized by default; TMPurchase is created on first access from
     * showPurchase or preloadPurchase, on the calling thread.
     */
    private val purchaseLazy by lazy {
        TMPurchase(
            apiKey = apiKey,
            environment = TMEnvironment.Production,
            brandColor = primaryColor
        )
    }

    /**
     * Starts the auth build and publishes the initial ARCHTICS state without waiting for any
     * caller.
     */
    init {
        scope.launch {
            resolveState(AuthSource.ARCHTICS)
        }
    }

    /**
     * Returns at once when no login is pending. The state is resolved before the listener is
     * called, so authEvents observers already hold the new state when the callback runs.
     */
    fun onActivityResult(resultCode: Int) {
        val backend = pendingBackend.getAndSet(null) ?: return

        scope.launch {
            resolveState(AuthSourceMappingKt.toAuthSource(backend))

            when (resultCode) {
                RESULT_OK -> listener?.onRefreshStarted(backend)
                RESULT_CANCELED -> listener?.onBackendChanged(backend)
                else -> listener?.onLoginSucceeded(backend)
            }
        }
    }

    suspend fun attachEventsFragment(activity: AppCompatActivity, fragmentContainerId: Int) {
        // Ensures the tickets client is built and registered before the singleton is asked for a
        // fragment. If it returns null, nothing is attached.
        ticketsClientDeferred.await()

        // replace removes whatever fragment is currently in the container; commit schedules the
        // transaction instead of running it immediately.
        TicketsSDKSingleton
            .getEventsFragment(activity)
            ?.also { fragment ->
                activity.supportFragmentManager.beginTransaction()
                    .replace(fragmentContainerId, fragment)
                    .commit()
            }
    }

    /**
     * A null or blank url returns without showing anything, and onClose is not invoked. The
     * purchase site uses the CA market domain, while the auth params use the US region and
     * Production environment.
     */
    @SuppressLint("RestrictedApi")
    fun showPurchase(activity: AppCompatActivity, fragmentContainerId: Int, url: String?, onClose: () -> Unit) {
        if (url.isNullOrBlank()) return

        val configuration = TMPurchaseWebsiteConfiguration(defaultUrl = url, marketDomain = TMMarketDomain.CA)

        val authenticationParams = TMAuthenticationParams(
            apiKey = apiKey,
            clientName = ContextUtils.getString(context, StringIdTable.ticketmasterClientName),
            region = TMXDeploymentRegion.US,
            environment = TMXDeploymentEnvironment.Production,
            staging = false,
            modernAccountsQuickLoginEnabled = true
        )

        val bundle = purchaseLazy.getPurchaseBundle(configuration, authenticationParams)

        // This local value shadows the class's listener property inside this method; closing the
        // purchase navigation calls onClose.
        val listener = object : PurchaseNavigationAdapter() {
            override fun onPurchaseClosed() {
                onClose()
            }
        }

        // this.listener is read when the adapter is created, so a listener added later is not seen
        // by this adapter. A finished checkout runs the base handling first and then onClose.
        val purchaseAnalyticsAdapter = object : PurchaseAnalyticsAdapter(this.listener) {
            override fun onCheckoutFinished(event: DiscoveryEvent, reason: TMCheckoutEndReason) {
                super.onCheckoutFinished(event, reason)
                onClose()
            }
        }

        // The factory is installed on the fragment manager before the transaction. The manager
        // then uses it whenever it re-creates fragments later.
        val fragmentFactory = TMPurchaseFragmentFactory(listener, tmPurchaseUserAnalyticsListener = purchaseAnalyticsAdapter)
        activity.supportFragmentManager.fragmentFactory = fragmentFactory
        // Arguments are attached before the fragment is added, so the purchase bundle is in place
        // when the fragment is created.
        val purchaseFragment = fragmentFactory
            .instantiatePurchase(context.classLoader)
            .also { it.arguments = bundle }

        // add keeps any fragment already in the container, and the purchase fragment is placed on
        // top of it.
        activity.supportFragmentManager.beginTransaction().add(fragmentContainerId, purchaseFragment).commit()
    }

    /**
     * Publishes PENDING before the possibly slow await. pendingBackend is set even when no intent
     * comes back: the immediate onActivityResult(RESULT_CANCELED) then consumes it and resolves
     * the state for that backend, and the method returns null. Otherwise the caller must launch
     * the intent and forward its result code to onActivityResult.
     */
    suspend fun getLoginIntent2(backend: TicketProvider, activity: AppCompatActivity): Intent? {
        authEvents.notifyEvent(AuthenticationState.builder().setLoggedState(LoggedState.PENDING).build())

        val intent = authDeferred.await().getLoginIntent(activity)

        pendingBackend.set(backend)

        if (intent == null) {
            onActivityResult(RESULT_CANCELED)
            return null
        }

        listener?.onLogoutStarted(backend)

        return intent
    }

    override fun getAuthenticationToken(): String = "3.7.0"

    override fun getFirstName(): String = "3.1.0"

    override fun getUserId(): String = "3.1.0"

    override fun getEmail(): String = "3.7.0"

    override fun loginObservable(provider: TicketProvider): SCRATCHObservable<BaseAuthenticationState> = authEvents

    override fun observeState(): SCRATCHObservable<AuthenticationStatus> = stateEvents

    /**
     * Runs the SDK logout in the scope and passes a block that resolves the state for the
     * provider's auth source.
     */
    override fun setBackendName(provider: TicketProvider) {
        scope.launch {
            TicketsSDKSingleton.logout(context, block = {
                notifyLogout(AuthSourceMappingKt.toAuthSource(provider))
            })
        }
    }

    /**
     * Replaces any earlier listener; only the last one added receives callbacks.
     */
    override fun addListener(listener: AuthenticationListener) {
        this.listener = listener
    }

    /**
     * Always checks the ARCHTICS source: a null token takes the failure path, and any token
     * re-resolves the state normally.
     */
    override fun logout() {
        scope.launch {
            val authSource = AuthSourceMappingKt.toAuthSource(TicketProvider.TICKETMASTER_ARCHTICS)
            val token = authDeferred.await().getToken(authSource)
            // A missing token means the refresh token could not be used
            if (token == null) {
                handleRefreshFailure(authSource)
            } else {
                refreshStateIfRequired(authSource)
            }
        }
    }

    /**
     * A null auth source is ignored. Otherwise the state is resolved first, and the listener then
     * gets the matching backend.
     */
    private fun notifyLogout(authSource: AuthSource?) {
        if (authSource != null) {
            scope.launch {
                resolveState(authSource)
                listener?.onLoginStarted(AuthSourceMappingKt.toTicketmasterBackend(authSource))
            }
        }
    }

    /**
     * notifyState is false only when there is no internet. In that case the guest state is still
     * sent on tokenRefreshEvents but not on authEvents. onLoginFailed fires synchronously, before
     * the state is resolved.
     */
    private fun handleRefreshFailure(authSource: AuthSource?) {
        val notifyState = connectivityService.connectionType != ConnectivityService.ConnectionType.NO_INTERNET

        if (authSource != null) {
            listener?.onLoginFailed(AuthSourceMappingKt.toTicketmasterBackend(authSource), "onRefreshTokenFailed")
            scope.launch {
                val value = resolveState(authSource, demoteToGuest = true, notifyState)
                tokenRefreshEvents.notifyEvent(value)
            }
        }
    }

    /**
     * Only the ARCHTICS source is re-resolved; any other source is ignored.
     */
    private fun refreshStateIfRequired(authSource: AuthSource) {
        if (authSource == AuthSourceMappingKt.toAuthSource(TicketProvider.TICKETMASTER_ARCHTICS)) {
            scope.launch {
                val value = resolveState(authSource)
                tokenRefreshEvents.notifyEvent(value)
            }
        }
    }

    /**
     * With demoteToGuest true the token is dropped, so the result is NOT_LOGGED_IN even if the SDK
     * still holds a token. For example, token "abc" with demoteToGuest false gives LOGGED_IN with
     * token "abc"; with demoteToGuest true it gives NOT_LOGGED_IN with a null token.
     */
    private suspend fun resolveState(authSource: AuthSource, demoteToGuest: Boolean = false, notifyState: Boolean = true): AuthenticationState {
        val auth = authDeferred.await()
        val fetchedToken = auth.getToken(authSource)
        // When the refresh failed, the stored token is not reported
        val token = if (demoteToGuest) null else fetchedToken
        val loggedIn = token != null && demoteToGuest.not()

        // getOrNull turns a failed details fetch into null, so the account fields become null
        // while the state is still built. memberId is parsed as an Int and back: "0042" becomes
        // "42", and "A1" becomes null. For ARCHTICS, null then falls back to the first related
        // account that has a name. Any other source gives no account info.
        val accountInfo = with(auth.fetchUserDetails().getOrNull()) {
            when (authSource) {
                AuthSource.HOST -> {
                    this?.hostMember?.let {
                        AccountInfo(
                            memberId = it.memberId?.toIntOrNull()?.toString(),
                            email = it.email,
                            firstName = it.firstName,
                            lastName = it.lastName
                        )
                    }
                }
                AuthSource.ARCHTICS -> {
                    this?.archticsMember?.let {
                        AccountInfo(
                            memberId = (it.memberId?.toIntOrNull()?.toString())
                                ?: it.memberRelatedAccounts.firstOrNull { account -> account.name != null }?.name,
                            email = it.email,
                            firstName = it.firstName,
                            lastName = it.lastName
                        )
                    }
                }
                else -> {
                    null
                }
            }
        }

        // The full name joins the non-null name parts: "Ann" and null give "Ann", and two nulls
        // give "" and then null.
        val value = with(AuthenticationState.builder()) {
            setLoggedState(if (loggedIn) LoggedState.LOGGED_IN else LoggedState.NOT_LOGGED_IN)
            withAuthenticationToken(token)
            setUserId(accountInfo?.memberId)
            withEmail(accountInfo?.email)
            withFirstName(accountInfo?.firstName)
            withLastName(accountInfo?.lastName)
            // The session (AuthSession) and the connections row read the account's full name.
            setFullName(listOfNotNull(accountInfo?.firstName, accountInfo?.lastName).joinToString(" ").ifEmpty { null })
            build()
        }

        Logger.log(TAG, "New authentication state for $authSource: $value, refreshTokenFailed: $demoteToGuest")

        // When notifyState is false the state is only returned, which lets handleRefreshFailure
        // keep offline demotions off authEvents.
        if (notifyState) {
            authEvents.notifyEvent(value)
        }

        return value
    }

    /**
     * Starts building the tickets and auth clients in the background. Reading purchaseLazy builds
     * TMPurchase right away on the calling thread.
     */
    fun preloadPurchase() {
        scope.launch {
            ticketsClientDeferred.await()
        }

        purchaseLazy
    }

    companion object {
        private const val TAG = "Ticketmaster"
    }

    /**
     * Holds the member fields taken from either the host or the archtics member; all of them may
     * be null.
     */
    private class AccountInfo(
        val memberId: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?
    )
}
