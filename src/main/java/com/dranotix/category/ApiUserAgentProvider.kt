/*
 * Holds a mutable user-agent string, null until set within the module.
 */
package com.dranotix.category

class ApiUserAgentProvider(internal var userAgentString: String? = null) {
    internal fun setDiscoveryUserAgent(userAgent: String) {
        userAgentString = userAgent
    }
}
