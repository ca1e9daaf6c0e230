/*
 * Builds a module card whose button opens the seat upgrade web flow for one event. The page path,
 * with the event id and web locale, is Base64-encoded into a deeplink parameter on a team-specific
 * SSO URL. A click hands that URL to the cookie resolver together with a cookie domain and name.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.event_tickets.TicketsSDKModule
import android.content.Context
import com.dranotix.presencesdk.R
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.presencesdk.util.CookieResolver
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.presencesdk.util.toBase64Encoded

internal class SeatUpgradesModule(private val context: Context) : TicketsSDKModule {
    /**
     * This is resolved once at construction from the team name, so every build call reuses it.
     */
    private val baseURl = TmxGlobalConstants.HOST_AM_TICKETMASTER + CommonUtils.getTeamName(context) + "/sso?"

    internal val cookieResolver : CookieResolver = CookieResolver()

    companion object {
        private const val COOKIE_NAME = "amsotc"
    }

    fun build(eventId: String): ModuleBase {
        val moduleBase = ModuleBase(context)
        val pagePath = "my-events/$eventId?" +
                "flow=seatupgrade&f_appview=true" +
                "&f_appview_version=6&lang_code=${LocaleHelper.getLocaleForWeb(moduleBase.getContext())}"
        val deepLink = baseURl + "deeplink=" + pagePath.toBase64Encoded()

        moduleBase.setHeader(R.layout.presence_sdk_seat_upgrades_module_header)
        moduleBase.setLeftButtonText(
                moduleBase.getContext().getString(R.string.presence_sdk_seat_upgrades_button)
        )
        // The deep link is fixed when build runs, so each built module keeps the locale that was
        // current at that time.
        moduleBase.setLeftClickListener {
            cookieResolver.openWebWithCookie(
                    moduleBase.getContext(),
                    TmxGlobalConstants.HOST_AM_DOMAIN_COOKIE,
                    deepLink,
                    COOKIE_NAME
            )
        }

        return moduleBase
    }
}
