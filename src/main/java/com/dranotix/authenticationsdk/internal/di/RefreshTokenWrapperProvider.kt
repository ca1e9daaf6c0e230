/*
 * Exposes the refresh wrapper a component supplies for renewing stored tokens.
 */
package com.dranotix.authenticationsdk.internal.di

import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper

internal interface RefreshTokenWrapperProvider {
    val refreshTokenWrapper: RefreshTokenWrapper
}
