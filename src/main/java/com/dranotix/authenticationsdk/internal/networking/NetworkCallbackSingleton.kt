/*
 * Keeps one reassignable network callback instance, created when this object is first used.
 */
package com.dranotix.authenticationsdk.internal.networking

internal object NetworkCallbackSingleton {
    
    internal var networkCallback = InternetMonitor.SdkNetworkCallback()
        set(value) {
            field = value
        }
    
}
