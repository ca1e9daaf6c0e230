/*
 * Provides a module that shows a more ticket actions button and can open a web page for the event
 * with a cookie attached. build creates the ModuleBase, and its click dispatches an event on a
 * shared flow from the fragment's lifecycle scope; openWebView is a separate entry point that
 * builds the URL and passes it to the cookie resolver. The title field is set only inside build.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.event_tickets.TicketsSDKModule
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranotix.presencesdk.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsCookieResolver
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsEvent
import com.dranotix.presencesdk.moreticketactions.MoreTicketActionsFlow
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.presencesdk.util.toBase64Encoded
import kotlinx.coroutines.launch

class MoreTicketActionsModule(
    private val fragment: Fragment,
    private val eventId: String
) : TicketsSDKModule {
    private lateinit var title: String
    private val cookieResolver = MoreTicketActionsCookieResolver()

    companion object{
        private const val COOKIE_NAME = "amsotc"
    }

    fun build(): ModuleBase {
        return ModuleBase(fragment.requireContext()).also { moduleBase ->
            title = moduleBase.resources.getString(R.string.presence_sdk_more_tickets_actions)
            moduleBase.setLeftButtonText(title)
            moduleBase.setLeftClickListener {
                // Tied to the fragment's lifecycleScope, so a pending dispatch is cancelled if the
                // fragment is destroyed.
                fragment.lifecycleScope.launch {
                    MoreTicketActionsFlow.dispatch(MoreTicketActionsEvent.OnMoreTicketActionsClicked)
                }
            }
        }
    }

    fun openWebView() {
        var url = generatedUrl()
        val appRoute = "my-events/$eventId?flow=more-links&f_appview=true&f_appview_version=6&lang_code=${
            LocaleHelper.getLocaleForWeb(
                fragment.requireContext()
            )
        }"
        // The route is Base64-encoded and appended right after the trailing "?" from generatedUrl,
        // giving base + team name + "/sso?deeplink=<encoded route>".
        url += "deeplink=${appRoute.toBase64Encoded()}"

        cookieResolver.openWebWithCookie(
            fragment.requireContext(),
            TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
            url,
            COOKIE_NAME
        )
    }

    /**
     * Requires an attached fragment: requireContext throws otherwise.
     */
    private fun generatedUrl() = TmxGlobalConstants.HOST_AM_TICKETMASTER + CommonUtils.getTeamName(fragment.requireContext()) + "/sso?"
}
