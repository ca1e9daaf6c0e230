package com.dranotix.tickets

import com.dranotix.presencesdk.PresenceModuleBaseDelegate

/**
 * The tickets screen's name for the delegate that module buttons report taps to.
 */
interface ModuleBaseDelegate : PresenceModuleBaseDelegate
