package com.dordetro.app.settings

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 28: turning push notifications on in Settings is stored, so the screen opened again shows it on. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun pushSwitchIsStored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val first = open()
        assertFalse(pushSwitch(first).isChecked)
        pushSwitch(first).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(pushSwitch(open()).isChecked)
    }

    private fun open(): View {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return settings.window.decorView
    }

    /** The switch in the row labelled "Push notifications". */
    private fun pushSwitch(root: View): CompoundButton {
        fun find(v: View): CompoundButton? {
            if (v is ViewGroup) {
                val children = (0 until v.childCount).map { v.getChildAt(it) }
                if (children.any { it is TextView && it.text.toString() == "Push notifications" }) {
                    return children.filterIsInstance<CompoundButton>().firstOrNull()
                }
                children.forEach { c -> find(c)?.let { return it } }
            }
            return null
        }
        return find(root) ?: error("no push notifications switch")
    }
}
