/*
 * Mutable connection flag shared by the network callback and manager.
 */
package com.dranotix.presencesdk.network.monitoring

data class PresenceSdkNetworkStatus(var isConnected : Boolean)
