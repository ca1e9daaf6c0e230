/*
 * Lists the five reports of the module visibility tracking. Two cases are single objects. The
 * others carry the scroll bounds, a module index or a view. They are plain classes, so two
 * instances compare by identity.
 */
package com.dranotix.tickets.event_tickets

import android.graphics.Rect
import android.view.View

/**
 * What ModuleVisibilityActionHandler reports while the ticket modules scroll into view.
 */
sealed class ModuleVisibilityState {
    object Idle : ModuleVisibilityState()
    class InitScrollBounds(val rect: Rect) : ModuleVisibilityState()
    object ReportModulesShown : ModuleVisibilityState()
    class ReportSpecificModuleViewed(val index: Int) : ModuleVisibilityState()
    class RegisterViewAsAlreadyViewed(val view: View) : ModuleVisibilityState()
}
