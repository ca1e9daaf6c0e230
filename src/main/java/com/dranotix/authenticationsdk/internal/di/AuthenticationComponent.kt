package com.dranotix.authenticationsdk.internal.di

import com.dranotix.authenticationsdk.TMAuthentication

/**
 * A component of one login flow: it hands its dependencies to the SDK's builder.
 */
internal interface AuthenticationComponent : RefreshTokenWrapperProvider {
    fun injectAuthenticationBuilder(builder: TMAuthentication.Builder)
}
