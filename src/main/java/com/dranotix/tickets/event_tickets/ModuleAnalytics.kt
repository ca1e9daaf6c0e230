/*
 * Reports analytics events as modules inside a scroll view come into sight. Calling invoke()
 * attaches a scroll listener. On each scroll, the listener collects states from
 * ModuleVisibilityActionHandler, passing it the shared set of views already seen. Each state
 * either fills a hit rect, records a seen view, or sends an event.
 */
package com.dranotix.tickets.event_tickets

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleCoroutineScope

import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate

import java.util.HashSet

import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ModuleAnalytics(
    private val analytics: UserAnalyticsDelegate.Handler,
    private val moduleVisibilityActionHandler: ModuleVisibilityActionHandler,
    private val coroutineScope: LifecycleCoroutineScope,
    private val scrollView: ScrollView,
    private val modulesContainer: LinearLayout,
) {

    /**
     * Views already registered as viewed; the handler receives this set on every scroll, and it
     * grows only through RegisterViewAsAlreadyViewed.
     */
    private val map = HashSet<View>()

    operator fun invoke() {
        scrollView.viewTreeObserver.addOnScrollChangedListener {

            // A new collection starts per scroll change, so several may run at once against the
            // same set.
            coroutineScope.launch {
                moduleVisibilityActionHandler(map, scrollView, modulesContainer).collect { state ->
                    if (state != ModuleVisibilityState.Idle) {
                        if (state is ModuleVisibilityState.InitScrollBounds) {
                            // Fills the state's rect in place with the scroll view's hit
                            // rectangle.
                            scrollView.getHitRect(state.rect)
                        } else if (state is ModuleVisibilityState.RegisterViewAsAlreadyViewed) {
                            map.add(state.view)
                        } else if (state == ModuleVisibilityState.ReportModulesShown) {
                            analytics.sendAnalyticsEvent(
                                UserAnalyticsDelegate.AnalyticsData(
                                    FIRST_MODULE_VIEWED
                                )
                            )
                        } else if (state is ModuleVisibilityState.ReportSpecificModuleViewed) {
                            // For index 2 this builds "MODULE VIEWED:  2", since the prefix
                            // already ends in a space.
                            analytics.sendAnalyticsEvent(
                                UserAnalyticsDelegate.AnalyticsData(
                                    MODULE_VIEWED + " " + state.index
                                )
                            )
                        }

                    }
                }
            }
        }

    }

    companion object {
        private const val FIRST_MODULE_VIEWED = "FIRST MODULE VIEWED"
        private const val MODULE_VIEWED = "MODULE VIEWED: "
    }
}
