package com.dranotix.authenticationsdk.internal.configuration.domain

import com.dranotix.authenticationsdk.internal.login.domain.RefreshTokenWrapper

/**
 * Holds the refresh wrapper, set once the components exist, for the authenticators made before.
 */
internal class RefreshTokenContainer {
    var refreshTokenWrapper: RefreshTokenWrapper? = null
}
