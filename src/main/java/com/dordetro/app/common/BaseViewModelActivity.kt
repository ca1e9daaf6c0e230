/*
 * Base activity that joins a view-model activity to ScreenLifecycle. dismiss() finishes the
 * activity, and onCreate sets the allowed orientation once the base setup has run.
 */
package com.dordetro.app.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.dralanor.trikot.viewmodels.declarative.controller.ViewModelActivity
import app.resources.ResourceIds
import appcore.ScreenLifecycle
import presenter.BasePresenter2
import ui.element.TestableElement
import ui.isResourceTrue

abstract class BaseViewModelActivity<VMC : BasePresenter2, VM : TestableElement, N : ScreenLifecycle> : ViewModelActivity<VMC, VM, N>(), ScreenLifecycle {

    /**
     * Subclasses set this to true to stop phones from being locked to portrait.
     */
    open val isLandscapeOnly = false

    override fun dismiss() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-tablet with isLandscapeOnly false is locked to portrait. A tablet, or a
        // subclass that sets isLandscapeOnly to true, gets SENSOR, so it rotates freely.
        requestedOrientation = if (!isResourceTrue(ResourceIds.isTablet) && !isLandscapeOnly) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

}
