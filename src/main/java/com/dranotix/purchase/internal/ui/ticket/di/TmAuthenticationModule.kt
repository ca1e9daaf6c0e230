/*
 * Provides a Koin factory that turns a TMAuthenticationParams, passed in at injection time, into a
 * configured TMAuthentication builder. The API key, client name and region are always set, and
 * each optional setting is applied only when it is non-null.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.foundation.entity.TMAuthenticationParams
import com.dranotix.foundation.entity.toColors
import org.koin.core.module.Module
import org.koin.dsl.module

internal val tmAuthenticationModule: Module = module {
    // The caller must supply the params as an injection parameter. Because apply returns its
    // receiver, this binding yields the Builder itself rather than a built object.
    factory { parameters ->
        val params: TMAuthenticationParams = parameters.get()
        TMAuthentication.Builder().apply {
            apiKey(params.apiKey)
            clientName(params.clientName)
            region(params.region)
            params.environment?.let { environment(it) }
            val lightColors = params.lightColors
            val darkColors = params.darkColors
            // A colour theme is set only when both palettes are present. If either one is null, no
            // colours are set on the builder at all.
            if (lightColors != null && darkColors != null) {
                colors(
                    TMAuthentication.ColorTheme(
                        lightColors.toColors(),
                        darkColors.toColors()
                    ))
            }
            params.quickLogin?.let { quickLogin -> modernAccountsQuickLogin(quickLogin) }
            params.autoQuickLogin?.let { autoQuickLogin -> modernAccountsAutoQuickLogin(autoQuickLogin) }
            params.hostModernLoginParameters?.let { queryParams ->
                hostModernAccountsLoginParameters(queryParams)
            }
            params.archticsModernLoginParameters?.let { queryParams ->
                archticsModernAccountsLoginParameters(queryParams)
            }
            params.forceNewSession?.let { newSession -> forceNewSession(newSession) }
        }
    }
}
