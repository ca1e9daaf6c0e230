/*
 * Decides, from the event and the configured marketplace, whether native posting and native
 * transfer are offered; the top-level wrappers expose the same checks to Java under shorter names.
 */
package com.dranotix.presencesdk.util

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager

fun ConfigManager.isNativePostingEnabledInCurrentMarketPlace(eventInfo: TmxEventListModel.EventInfo): Boolean {
    // Posting needs an event that is neither SportXR nor host, in the US or Canada; every other
    // marketplace gives false.
    return !eventInfo.isSportXREvent && !eventInfo.mIsHostEvent && (isUS || isCanada)
}

fun ConfigManager.isNativeTransferEnabledInCurrentMarketPlace(eventInfo: TmxEventListModel.EventInfo): Boolean {
    // Since && binds tighter than ||, the host-event exclusion applies only to New Zealand: a host
    // event in Australia passes, one in New Zealand does not.
    return !eventInfo.isSportXREvent && (isUS || isCanada || isAustralia || isNewZealand && !eventInfo.mIsHostEvent)
}

/**
 * The same checks, called with the configuration as the first argument.
 */
@JvmName("isNativePostingEnabled")
fun isNativePostingEnabledInCurrentMarketPlace(configManager: ConfigManager, eventInfo: TmxEventListModel.EventInfo): Boolean =
    configManager.isNativePostingEnabledInCurrentMarketPlace(eventInfo)

@JvmName("isNativeTransferEnabled")
fun isNativeTransferEnabledInCurrentMarketPlace(configManager: ConfigManager, eventInfo: TmxEventListModel.EventInfo): Boolean =
    configManager.isNativeTransferEnabledInCurrentMarketPlace(eventInfo)
