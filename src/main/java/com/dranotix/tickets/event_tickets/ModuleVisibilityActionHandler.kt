/*
 * Turns one scroll check into a flow of ModuleVisibilityState events for the modules in a
 * container, treating them as viewed strictly in child order. The size of the set of already
 * viewed views is the index of the next child to test, so the collector must add each registered
 * view to that set for the count to advance. Nothing here modifies the set, so every emission
 * within one run sees the same size.
 */
package com.dranotix.tickets.event_tickets

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView

import java.util.HashSet

import kotlinx.coroutines.flow.flow

class ModuleVisibilityActionHandler {

    operator fun invoke(
        map: HashSet<View>,
        scrollView: ScrollView,
        modulesContainer: LinearLayout
    ) = flow {
        // Once as many views are registered as there are children, only Idle is emitted and no
        // bounds are checked.
        if (map.size >= modulesContainer.childCount) {
            emit(ModuleVisibilityState.Idle)
        } else {
            val scrollBounds = Rect()

            emit(ModuleVisibilityState.InitScrollBounds(scrollBounds))

            val indexToBeShown = map.size

            val nextModuleToBeViewed = modulesContainer.getChildAt(indexToBeShown)

            // For example with three children and one viewed, child 1 is tested and, if any part
            // is visible, reported as module 2; ReportModulesShown fires only for the very first
            // module.
            if (nextModuleToBeViewed?.getLocalVisibleRect(scrollBounds) == true) {
                if (map.size == 0) {
                    emit(ModuleVisibilityState.ReportModulesShown)
                }
                emit(ModuleVisibilityState.ReportSpecificModuleViewed(map.size + 1))
                emit(
                    ModuleVisibilityState.RegisterViewAsAlreadyViewed(
                        modulesContainer.getChildAt(map.size)
                    )
                )
            }

            // At the bottom of the scroll view the last module counts as viewed
            if (!scrollView.canScrollVertically(1)) {
                // The reported number is one-based, so with three children it reports 3 and
                // registers the child at index 2; this can repeat an index already registered
                // above.
                val lastModuleIndex = modulesContainer.childCount

                emit(ModuleVisibilityState.ReportSpecificModuleViewed(lastModuleIndex))

                val lastModule = modulesContainer.getChildAt(lastModuleIndex - 1)

                if (lastModule != null) {
                    emit(ModuleVisibilityState.RegisterViewAsAlreadyViewed(lastModule))
                }
            }
        }
    }
}
