/*
 * Hosts the events screen for a signed-in member. Once the view exists, it fetches member details
 * off the main thread, then sets up the assign feature's bridge, may show the terms-of-use dialog,
 * installs the EventsFragment child and adds a logout menu. If the fetch fails with
 * UnauthorizedException, it shows a session-expired dialog, logs out and opens login through
 * resultLauncher. A RESULT_OK from login restarts the load, and a cancel finishes the activity.
 * The bridge fills user fields from host member data first, then archtics data, and builds a
 * Retrofit client whose interceptor adds tokens read at build time.
 */
package com.dranotix.tickets.eventlist

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.tickets.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.assign.mapToTmxEventDate
import com.dranotix.tickets.entrance.TermsOfUseDialogFragment
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.retrofit.EnvironmentInterceptor
import com.dranotix.tickets.network.retrofit.RetrofitObject
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.PSDKBridge
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.AssignDetailsResponse
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.util.DateUtil
import com.dranotix.tickets.util.DialogUtils
import com.dranotix.tickets.util.UnauthorizedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class EventsContainerFragment : Fragment() {

    /**
     * Registration sits in a field initializer because activity-result callbacks must be
     * registered before the fragment reaches STARTED. Result codes other than OK and CANCELED are
     * ignored.
     */
    private val resultLauncher =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                RESULT_OK -> loadUser()
                RESULT_CANCELED -> requireActivity().finish()
            }
        }

    /**
     * The dialog appears only if no request is already marked in UserInfoManager and the member
     * must accept terms. Marking the request first stops a second setup from stacking another
     * dialog while one is pending.
     */
    private fun displayTermsDialogIfNeeded(member: TMMemberInfo.ArchticsMember) {
        val userInfoManager = UserInfoManager.getInstance(requireContext())
        if (!userInfoManager.isTermOfUseRequested && member.isTouAcceptanceRequired) {
            userInfoManager.requestTermsOfUse()
            // If terms were just accepted in the dialog, the request mark and the dialog's flag
            // are both cleared instead of asking again.
            if (!TermsOfUseDialogFragment.justAccepted) {
                TermsOfUseDialogFragment.newInstance().apply {
                    listener = object : TermsOfUseDialogFragment.TermsOfUseListener {
                        override fun onTermsAccepted() {
                            userInfoManager.cancelTermsOfUseRequest()
                        }

                        // Rejecting clears the request mark, logs the member out and closes the
                        // hosting activity.
                        override fun onTermsRejected() {
                            userInfoManager.cancelTermsOfUseRequest()
                            TicketsSDKSingleton.logout(this@EventsContainerFragment.requireContext())
                            this@EventsContainerFragment.activity?.finish()
                        }

                    }
                    // commitAllowingStateLoss is used because this runs from a coroutine that may
                    // resume after state was saved, when a plain commit would throw
                    // IllegalStateException.
                    this@EventsContainerFragment.childFragmentManager
                            .beginTransaction()
                            .add(this, FRAG_DIALOG_TERMS).commitAllowingStateLoss()
                }
            } else {
                userInfoManager.cancelTermsOfUseRequest()
                TermsOfUseDialogFragment.clearJustAcceptedFlag()
            }
        }
    }

    private fun handleUnauthorized() {
        // Does nothing if the fragment is no longer attached. The login intent is launched only
        // after logout finishes.
        activity?.let {
            DialogUtils.getSessionExpiredDialog(it) {
                TicketsSDKSingleton.logout(it) {
                    val intent = TicketsSDKSingleton.getLoginIntent(it)
                    resultLauncher.launch(intent)
                }
            }.show()
        }
    }

    /**
     * The launch runs in the fragment's lifecycleScope, so it is cancelled on onDestroy. A null
     * details result sets nothing up and leaves the container empty. Only UnauthorizedException is
     * caught; any other exception is not caught here.
     */
    private fun loadUser() {
        lifecycleScope.launch {
            try {
                val memberInfo = withContext(Dispatchers.IO) {
                    TicketsSDKSingleton.getDetails(requireContext())
                }
                memberInfo?.let {
                    setup(it)
                }
            } catch (ex: UnauthorizedException) {
                handleUnauthorized()
            }
        }

    }

    /**
     * Each call passes a fresh bridge to AssignInjector.init, capturing this member and this
     * fragment. Bridge methods that call requireActivity or requireContext therefore throw if
     * called after the fragment detaches.
     */
    private fun resolveAssignDependencies(member: TMMemberInfo) {
        AssignInjector.init(object : PSDKBridge {
            override fun getCurrentUser() = CurrentUser(
                firstName = when {
                    // A non-blank host value wins; otherwise the archtics value is used. For
                    // example, a host firstName of blank spaces and an archtics firstName "Ann"
                    // yields "Ann". firstName falls back to "" while the other fields fall back to
                    // null.
                    !member.hostMember?.firstName.isNullOrBlank() -> member.hostMember?.firstName ?: ""
                    !member.archticsMember?.firstName.isNullOrBlank() -> member.archticsMember?.firstName ?: ""
                    else -> ""
                },
                lastName = when {
                    !member.hostMember?.lastName.isNullOrBlank() -> member.hostMember?.lastName
                    !member.archticsMember?.lastName.isNullOrBlank() -> member.archticsMember?.lastName
                    else -> null
                },
                phoneNumber = when {
                    !member.hostMember?.phone.isNullOrBlank() -> member.hostMember?.phone
                    !member.archticsMember?.phone.isNullOrBlank() -> member.archticsMember?.phone
                    else -> null
                },
                emailAddress = when {
                    !member.hostMember?.email.isNullOrBlank() -> member.hostMember?.email
                    !member.archticsMember?.email.isNullOrBlank() -> member.archticsMember?.email
                    else -> null
                }
            )

            // ConfigManager is read on every access, so the flag reflects the current config
            // rather than a value captured at init.
            override val assignFlowEnabled: Boolean
                get() = ConfigManager.getInstance(requireActivity()).isAssignFlowEnabled

            override fun openTicketsScreenByEvent(eventId: String) {
                TicketsSDKSingleton.jumpToOrderOrEvent(requireContext(), eventId, TicketsSDKSingleton.EventIdType.event)
            }

            // Without arguments it uses the plain getString overload, so no format pass is applied
            // to the resource.
            override fun getStringResource(resId: Int, vararg formatArgs: Any?): String {
                return if (formatArgs.isNotEmpty()) {
                    getString(resId, *formatArgs)
                } else {
                    getString(resId)
                }
            }

            // Only an AssignDetailsResponse yields text, combining the formatted event date with
            // the venue name. Any other type, including null, gives "-".
            override fun getEventDetailsDescription(date: Any?): String {
                return (date as? AssignDetailsResponse)?.let {
                    getString(
                        R.string.tickets_event_date_venue,
                        DateUtil.getFormattedDate(it.eventDate.mapToTmxEventDate()),
                        it.venue.name,
                    )
                } ?: "-"
            }

            override fun getRetrofit(): Retrofit {
                // The tokens, member id and emails are read once, when getRetrofit is called.
                // Requests from this client keep those values until getRetrofit builds a new one.
                val tokenManager = TokenManager.getInstance(requireActivity())
                val userInfoManager = UserInfoManager.getInstance(requireActivity())
                val sessionInterceptor = SessionInterceptor.Data(
                    hostToken = tokenManager.getAccessToken(TMLoginApi.BackendName.HOST),
                    archticsToken = tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS),
                    memberId = userInfoManager.memberId,
                    hostEmail = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST)?.email.orEmpty(),
                    archticsEmail = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS)?.email.orEmpty()
                )

                val okHttpClient = OkHttpClient.Builder()
                        .addInterceptor(EnvironmentInterceptor(requireContext()))
                        .addInterceptor { chain ->
                            val request = chain.request()
                            val originalHeaderBuilder = request.newBuilder()
                            // request.header returns null when the marker is absent, and Kotlin's
                            // nullable equals then returns false, so a missing marker means host.
                            val requestToBuilder = request.header("isArchtics").equals("true")
                            val requestBothBuilder = request.header("isBoth").equals("true")
                            // An isBoth request gets both header sets. header() replaces earlier
                            // values, so the final Authorization is the host bearer, set after the
                            // archtics one.
                            if (requestBothBuilder) {
                                originalHeaderBuilder.header("Access-Token-Archtics", sessionInterceptor.archticsToken)
                                originalHeaderBuilder.header("Member-Id", sessionInterceptor.memberId)
                                originalHeaderBuilder.header("x-tmx-email-archtics", sessionInterceptor.archticsEmail)
                                originalHeaderBuilder.header("Authorization", "Bearer ${sessionInterceptor.archticsToken}")
                                originalHeaderBuilder.header("Access-Token-Host", sessionInterceptor.hostToken)
                                originalHeaderBuilder.header("x-tmx-email-host", sessionInterceptor.hostEmail)
                                originalHeaderBuilder.header("Authorization", "Bearer ${sessionInterceptor.hostToken}")
                            } else {
                                if (requestToBuilder) {
                                    originalHeaderBuilder.header("Access-Token-Archtics", sessionInterceptor.archticsToken)
                                    originalHeaderBuilder.header("Member-Id", sessionInterceptor.memberId)
                                    originalHeaderBuilder.header("x-tmx-email-archtics", sessionInterceptor.archticsEmail)
                                    originalHeaderBuilder.header("Authorization", "Bearer ${sessionInterceptor.archticsToken}")

                                } else {
                                    // This is the default branch, used when neither marker header
                                    // is "true".
                                    originalHeaderBuilder.header("Access-Token-Host", sessionInterceptor.hostToken)
                                    originalHeaderBuilder.header("x-tmx-email-host", sessionInterceptor.hostEmail)
                                    originalHeaderBuilder.header("Authorization", "Bearer ${sessionInterceptor.hostToken}")
                                }
                            }

                            chain.proceed(originalHeaderBuilder.build())
                        }
                        .connectTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .writeTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .callTimeout(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .build()

                // Retrofit requires the base URL to end with "/", hence the trailing slash. The
                // built instance is also stored in RetrofitObject.retrofit as a side effect.
                return Retrofit.Builder()
                    .baseUrl("${TmxGlobalConstants.TMX_BASE_URL}${TmxGlobalConstants.TMX_URL_CONFIG}/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build().also { RetrofitObject.retrofit = it }
            }
        })
    }

    private fun setEventsFragment() {
      // replace swaps out any existing EventsFragment when setup runs again after re-login, rather
      // than stacking another one.
      val eventFragment = EventsFragment()
      childFragmentManager
        .beginTransaction()
        .replace(R.id.tickets_events_container, eventFragment, "EventsFragment")
        .commitAllowingStateLoss()
    }

    private fun setup(info: TMMemberInfo) {
        // The assign bridge is registered and the terms check runs before the events child
        // fragment is added. The terms check runs only when an archtics member is present.
        resolveAssignDependencies(info)
        info.archticsMember?.let { displayTermsDialogIfNeeded(it) }
        setEventsFragment()
      setupMenu()
    }

    /**
     * The menu is added only when a logout callback was set on TicketsSDKSingleton. The provider
     * is tied to viewLifecycleOwner at RESUMED, so it is removed with the view and shown only
     * while resumed.
     */
    private fun setupMenu() {
        val logoutCallback = TicketsSDKSingleton.logoutMenuItemCallback
        if (logoutCallback != null)
            (requireActivity() as MenuHost)
                .addMenuProvider(object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        // Every setup call adds another provider, so this check keeps the menu
                        // from being inflated twice.
                        if (menu.findItem(R.id.action_logout) == null) {
                            menuInflater.inflate(R.menu.events_menu, menu)
                        }
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        when (menuItem.itemId) {
                            R.id.action_logout -> {
                                // runBlocking holds the main thread until the coroutines started
                                // in it complete. After logout, the activity is finished and then
                                // the host's callback runs.
                                runBlocking {
                                    TicketsSDKSingleton.logout(requireContext()) {
                                        activity?.finish()
                                        logoutCallback.invoke()
                                    }
                                }
                                return true
                            }
                        }
                        // Returning false for other items lets other menu providers handle them.
                        return false
                    }
                }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.tickets_events_container_fragment_layout, container, false)

    override fun onDestroy() {
        super.onDestroy()
        UserAnalyticsDelegate.getHandler().sendAnalyticsEvent(null)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Runs on every view creation, so a recreated view fetches member details again.
        loadUser()
    }

    companion object {
        const val FRAG_DIALOG_TERMS = "TermsOfUseDialogFragment"
        const val EXTRA_MEMBER_INFO = "MEMBER_INFO"
        /**
         * All four timeouts use 30 seconds. callTimeout caps the whole call, including redirects
         * and retries, at that limit.
         */
        private const val NETWORK_TIMEOUT_SECONDS = 30L

        fun newInstance(tmMemberInfo: TMMemberInfo): EventsContainerFragment =
                EventsContainerFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(EXTRA_MEMBER_INFO, tmMemberInfo)
                    }
                }

        fun newInstance(): EventsContainerFragment =
                EventsContainerFragment()
    }
}
