/*
 * One test builds MainActivity, asks it to open DebugActivity, and takes the matching intent from
 * the shadow's queue to build that screen. It finds the layout's data binding on the content
 * view's first child, then drives the spinner, the date hint and the time row, idling the main
 * looper after each action so listeners and dialogs run. Faked values are read back from the
 * DebugSessionManager held in AppScope. The time step recreates the activity mid-dialog and must
 * look the binding up again on the new instance.
 */
package com.dordetro.app.debug

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.preference.PreferenceManager
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FormToolbarBinding
import app.debug.DebugSessionManager
import app.resources.AppScope
import com.dordetro.app.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import analytics.AnalyticsEventTrigger
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The debug screen, opened as the More tab's debug button opens it, stores the chosen environment under
 * PREFERRED_CONFIG_KEY (read by the next start) and fakes the app's current date with the date picker, and its time
 * with the time picker, which stays open across a rotation.
 */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun chosenEnvironmentAndDateAreStored() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openScreen(DebugActivity::class.java, AnalyticsEventTrigger.emptyRoute())
        var opened = shadowOf(main).nextStartedActivity
        // Each read consumes an intent, so any activity MainActivity started before the debug
        // screen is skipped.
        while (opened != null && opened.component?.className != DebugActivity::class.java.name) opened = shadowOf(main).nextStartedActivity
        val controller = Robolectric.buildActivity(DebugActivity::class.java, opened).setup().visible()
        val debug = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The two !! operators fail the test if the content view holds no data-bound
        // FormToolbarBinding layout.
        val binding = DataBindingUtil.findBinding<FormToolbarBinding>(debug.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!

        binding.spinnerField.setSelection(0) // "qa"
        shadowOf(Looper.getMainLooper()).idle()
        // Idling the looper first lets the spinner's selection listener run before the preference
        // is read.
        assertEquals("qa", PreferenceManager.getDefaultSharedPreferences(app).getString("PREFERRED_CONFIG_KEY", null))

        binding.hintView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so (2027, 0, 20) is 20 January, formatted below
        // as 2027-01-20.
        picker.updateDate(2027, 0, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val faked = (AppScope.getInstance().get(DebugSessionManager::class.java) as DebugSessionManager).getCurrentDate()
        assertEquals("2027-01-20", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(faked))
        assertEquals("2027-01-20", binding.hintView.text.toString())

        binding.rowTenView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys and rebuilds the activity as a configuration change does; the dialog
        // is fetched only afterwards, so the picker showing after the rebuild is the one answered.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val timePicker = ShadowDialog.getLatestDialog() as TimePickerDialog
        timePicker.updateTime(14, 30)
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The earlier binding belongs to the destroyed instance, so it is found again through
        // controller.get().
        val rotated = DataBindingUtil.findBinding<FormToolbarBinding>(controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        assertEquals("14:30", rotated.rowTenView.text.toString())
        val fakedTime = (AppScope.getInstance().get(DebugSessionManager::class.java) as DebugSessionManager).getCurrentDate()
        // Setting 14:30 keeps the date chosen before recreate, so both combine as 2027-01-20
        // 14:30.
        assertEquals("2027-01-20 14:30", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(fakedTime))
    }
}
