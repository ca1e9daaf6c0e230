package com.dordetro.app.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.dralanor.trikot.viewmodels.declarative.controller.ViewModelActivity
import kq.c_2
import ui.element.b_2
import app.resources.ResourceIds
import utils.getBooleanResource

/**
 * The screen's orientation is chosen in onCreate from the tablet flag and isLandscapeOnly.
 */
abstract class BaseViewModelActivity<VMC : c_2, VM : b_2, N : e8.a_2> : ViewModelActivity<VMC, VM, N>(), e8.a_2 {

    /**
     * Subclasses set this to true to let phones rotate too.
     */
    open val isLandscapeOnly = false

    override fun i() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones stay in portrait unless the screen allows landscape. Tablets and landscape-only
        // screens follow the sensor.
        requestedOrientation = if (!getBooleanResource(ResourceIds.isTablet) && !isLandscapeOnly) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

}
