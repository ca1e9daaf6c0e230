package com.dranotix.tickets.transfer.inapp.polling

import com.dranotix.tickets.TmxGlobalConstants

/**
 * Base of the polling endpoints, read at each use so it follows the chosen environment.
 */
internal val path: String
    get() = TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG
