package com.dordetro.app.common.tabs

import android.view.View
import androidx.lifecycle.LifecycleObserver
import app.recycler.TabModel

/**
 * Selection hooks default to no-ops. Subclasses override only the ones they need.
 */
abstract class TabView : LifecycleObserver {
    abstract val view: View
    abstract val tabModel: TabModel
    abstract val title: String

    open fun onTabUnselected() {
    }

    open fun onTabSelected() {
    }

    open fun onTabReselected() {
    }
}
