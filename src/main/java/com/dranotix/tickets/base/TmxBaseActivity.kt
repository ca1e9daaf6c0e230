package com.dranotix.tickets.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranotix.tickets.util.CommonUtils

/**
 * Base of the SDK's activities: the status bar takes the SDK's branding.
 */
open class TmxBaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.changeStatusBarColor(window, this)
    }

    /**
     * The screen's toolbar, when it has one.
     */
    open fun getToolbar(): Toolbar? = null
}
