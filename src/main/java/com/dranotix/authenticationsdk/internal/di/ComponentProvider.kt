/*
 * Picks the dependency component for the configured login flow and registers it in the shared
 * components map under every key that may later look it up.
 */
package com.dranotix.authenticationsdk.internal.di

import android.content.Context
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import retrofit2.Retrofit

/**
 * Builds the component of the configured login flow and registers it under the API key and the
 * consumer keys of the configuration.
 */
internal class ComponentProvider(
    private val configuration: TMApigeeConfig,
    private val retrofit: Retrofit,
    private val applicationContext: Context
) {
    fun provides(
        apiKey: String,
        uniqueId: String,
        environment: TMXDeploymentEnvironment,
        colors: TMAuthentication.ColorTheme
    ): AuthenticationComponent {
        val sportXR = configuration.sportXR
        // The SportXR and Federated flows are chosen only when their settings exist; any other
        // case, including a missing section, falls back to the modern accounts component.
        val component: AuthenticationComponent = when {
            configuration.base.loginFlow == LoginFlow.SportXR && sportXR != null ->
                SportXRComponent(apiKey, sportXR, configuration, applicationContext, colors)
            configuration.base.loginFlow == LoginFlow.Federated && configuration.federated != null ->
                FederatedComponent(apiKey, configuration, retrofit, applicationContext)
            else -> ModernAccountsComponent(apiKey, uniqueId, environment, configuration, retrofit, applicationContext, colors)
        }
        // Registering one component under the API key and under each consumer key lets a lookup by
        // any of them reach it; a later call with the same key replaces the entry.
        SingletonComponentProvider.componentsMap[apiKey] = component
        configuration.modernAccounts?.let { accounts ->
            listOfNotNull(accounts.archtics, accounts.host, accounts.mfx).forEach {
                SingletonComponentProvider.componentsMap[it.consumerKey] = component
            }
        }
        // The SportXR key is registered even when another flow was chosen.
        sportXR?.consumerKey?.let { SingletonComponentProvider.componentsMap[it] = component }
        return component
    }
}
