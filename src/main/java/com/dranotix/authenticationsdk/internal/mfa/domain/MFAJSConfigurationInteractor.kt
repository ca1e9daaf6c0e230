package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.MFAConfiguration
import org.json.JSONObject

/**
 * The properties handed to the verification widget, as the key: value list of a JavaScript
 * object (without braces).
 */
internal class MFAJSConfigurationInteractor(
    private val mfaConfiguration: MFAConfiguration,
    private val customParams: Map<String, Any>,
    private val mfaToken: String
) {
    fun getWidgetProperties(): String {
        val properties = linkedMapOf<String, Any?>("token" to mfaToken)
        mfaConfiguration.clientId?.let { properties["clientId"] = it }
        properties.putAll(customParams)
        return properties.entries.joinToString(",") { (key, value) ->
            "${JSONObject.quote(key)}: ${if (value is Number || value is Boolean) value else JSONObject.quote(value?.toString())}"
        }
    }
}
