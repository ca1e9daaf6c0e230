/*
 * Builds the SDK entry point from an authentication client. Its keys, team name and assign-flow
 * flag are copied into the shared config, the theme is applied, and when colors were given the
 * theme's primary color is set as all three branding colors. After that the client hands out
 * events screens, fetches and stores the member's details, and starts login. Logout runs through
 * the authentication SDK, the logout interactor and the stored member data, in that order. build
 * throws unless an authentication client was set. Theme and branding changes are written to the
 * shared theme and branding helpers rather than kept only here.
 */
package com.dranotix.tickets.ticketssdk

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.toArgb
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.Either
import com.dranotix.tickets.eventlist.EventsContainerFragment
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.ticketssdk.internal.configuration.oldbridge.LogoutInteractor
import com.dranotix.tickets.util.TMTicketsBrandingColor
import com.dranotix.tickets.util.TMTicketsTheme
import com.dranotix.tickets.util.TMTicketsThemeUtil
import com.dranotix.tickets.util.UnauthorizedException
import kotlinx.coroutines.runBlocking

/**
 * The tickets SDK of one signed-in app: it wraps the authentication SDK instance and hands out the
 * SDK screens.
 */
class TicketsSDKClient private constructor(
    context: Context,
    val tmAuthentication: TMAuthentication,
    tmTicketsTheme: TMTicketsTheme,
    private val colors: TicketsColors?
) {
    /**
     * Holds the application context, so the client keeps no reference to an activity passed to
     * build.
     */
    private val appContext = context.applicationContext

    var tmTicketsTheme: TMTicketsTheme = tmTicketsTheme
        private set

    init {
        ConfigManager.getInstance(appContext).apply {
            consumerApiKey = tmAuthentication.apiKey
            // A missing configuration or Archtics key gives an empty key, not null.
            archticsApiKey = tmAuthentication.configuration?.modernAccounts?.archtics?.consumerKey.orEmpty()
            teamName = tmAuthentication.clientName
            // A null configuration counts as off: only an explicit true turns the assign flow on.
            isAssignFlowEnabled = tmAuthentication.configuration?.assignFlowEnabled == true
        }
        TMTicketsThemeUtil.setTheme(appContext, tmTicketsTheme)
        // The chosen theme's primary color becomes the branding, header and ticket color alike;
        // with no colors given, branding is not touched.
        getPrimaryColorFromColors(tmTicketsTheme)?.let {
            TMTicketsBrandingColor.setBrandingColors(appContext, it, it, it)
        }
    }

    /**
     * A new events screen for the signed-in member.
     */
    val eventsFragment: Fragment?
        get() = EventsContainerFragment.newInstance()

    /**
     * Stores the member id in the shared member store first; the screen returned is built the same
     * way as eventsFragment.
     */
    fun getEventsFragmentByMemberId(context: Context, memberId: String): Fragment? {
        UserInfoManager.getInstance(context).memberId = memberId
        return EventsContainerFragment.newInstance()
    }

    /**
     * The signed-in member, fetched from the account API and stored for the SDK. Throws
     * [UnauthorizedException] when no backend has a session.
     */
    fun getDetails(context: Context): TMMemberInfo? = runBlocking {
        // A session exists when any of Host, Archtics or MFX has a non-empty token; SPORTXR is not
        // checked.
        val hasSession = listOf(AuthSource.HOST, AuthSource.ARCHTICS, AuthSource.MFX)
            .any { !tmAuthentication.getToken(it).isNullOrEmpty() }
        if (!hasSession) throw UnauthorizedException("No session")
        // runBlocking blocks the calling thread until the fetch ends; only a Data result is stored
        // and returned, any other result gives null.
        when (val result = tmAuthentication.fetchUserDetails()) {
            is Either.Data -> result.data.also { UserInfoManager.getInstance(context).updateMemberInfo(it) }
            else -> null
        }
    }

    fun login(activity: FragmentActivity): Intent? = tmAuthentication.getLoginIntent(activity)

    /**
     * The authentication SDK logs out first, blocking the caller, then the interactor, then stored
     * member data is cleared, and block runs last.
     */
    fun logout(context: Context, logoutInteractor: LogoutInteractor, block: (() -> Unit)?) {
        runBlocking { tmAuthentication.logout(context) }
        logoutInteractor.logout(context)
        UserInfoManager.getInstance(context).clear()
        block?.invoke()
    }

    /**
     * Changes only the theme mode; branding colors set at build time stay as they were.
     */
    fun setThemeColor(context: Context, themeColor: TMTicketsTheme) {
        tmTicketsTheme = themeColor
        TMTicketsThemeUtil.setTheme(context, themeColor)
    }

    /**
     * DARK picks the dark set and any other theme the light set; null when no colors were given.
     */
    @ColorInt
    fun getPrimaryColorFromColors(theme: TMTicketsTheme): Int? = colors?.let {
        (if (theme == TMTicketsTheme.DARK) it.dark else it.light).primary.toArgb()
    }

    fun setBrandingColors(
        context: Context,
        @ColorInt brandingColor: Int?,
        @ColorInt headerColor: Int?,
        @ColorInt ticketColor: Int?
    ) {
        TMTicketsBrandingColor.setBrandingColors(context, brandingColor, headerColor, ticketColor)
    }

    fun getColors(): TicketsColors? = colors

    class Builder {
        private var authentication: TMAuthentication? = null
        private var theme: TMTicketsTheme = TMTicketsTheme.LIGHT
        private var colors: TicketsColors? = null

        fun authenticationSDKClient(authentication: TMAuthentication) = apply { this.authentication = authentication }

        fun theme(theme: TMTicketsTheme) = apply { this.theme = theme }

        fun colors(colors: TicketsColors) = apply { this.colors = colors }

        /**
         * When not set, the theme stays LIGHT and colors stay null.
         */
        fun build(context: Context): TicketsSDKClient =
            TicketsSDKClient(
                context,
                requireNotNull(authentication) { "authenticationSDKClient is required" },
                theme,
                colors
            )
    }
}
