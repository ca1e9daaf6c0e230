/*
 * Checks the settings screen across reopened activity instances: what it shows while notifications
 * are allowed, and that a switch's new state is stored and read back. It also sends push messages
 * straight to the push service to see which alerts still post a notification. Each test grants the
 * notification permission first, and open() builds a fresh SettingsActivity every time, so state
 * can only come through storage.
 */
package com.dordetro.app.settings

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.resources.AppModule
import app.settings.SettingsManager
import com.dordetro.app.notifications.PushNotificationsService
import com.dordetro.app.testing.Screens
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Settings shows each section once and no warning while notifications are allowed; turning push
 * notifications on is stored, so the screen opened again shows it on. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * Each test gets a new Application that starts Koin's global context again, so it is stopped
     * here.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun pushSwitchIsStored() {
        // Without this grant the screen shows its turned-off warning, which the assertion below
        // rules out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val first = open()
        val texts = Screens.texts(first)
        assertFalse(texts.contains("Notifications are turned off for this app."))
        // filter keeps layout order, so equality means each section is shown exactly once and in
        // this order.
        assertEquals(listOf("Language", "Usage data", "Video quality"), texts.filter { it in setOf("Language", "Usage data", "Video quality") })
        assertFalse(switchFor(first, "Push notifications").isChecked)
        switchFor(first, "Push notifications").performClick()
        // Lets the switch's posted work, including storing it, run before the screen is opened
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // A second instance has no views in common with the first, so a checked switch here can
        // only come from the stored setting.
        assertTrue(switchFor(open(), "Push notifications").isChecked)
    }

    /** An alert turned off on the screen stops its pushes; the other alerts still show. */
    @Test
    fun contestSwitchStopsContestPushesOnly() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        (AppModule.getInstance().get(SettingsManager::class.java) as SettingsManager).resetNotificationSettings() // all on
        val contests = switchFor(open(), "Contests and promotions")
        // The reset above turns every alert on, so the switch must start checked before the click
        // turns it off.
        assertTrue(contests.isChecked)
        contests.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // setupService creates the push service and runs its onCreate, as the system would before
        // delivering messages.
        val service = Robolectric.setupService(PushNotificationsService::class.java)
        // One contest message and one goal message, each titled so the posted notifications can be
        // told apart.
        for ((type, title) in listOf("notifContestAndPromotions" to "Contest", "notifGoals" to "Goal")) {
            service.onMessageReceived(RemoteMessage.Builder("club@fcm.example").setData(mapOf(
                "notification_type" to type, "ll_title" to title, "message" to "$title news")).build())
        }
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // allNotifications holds every posted notification, so exactly ["Goal"] means the contest
        // push was dropped and the goal push was not.
        assertEquals(listOf("Goal"), shown.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
    }

    private fun open(): View {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        // Gives the screen a second of looper time to load its rows before callers search the
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return settings.window.decorView
    }

    /** The switch in the shown row labelled [label]. */
    private fun switchFor(root: View, label: String): CompoundButton {
        // The label's TextView must have a ViewGroup parent, taken as its row; otherwise the test
        // fails with the label in the message.
        val row = Screens.find(root, label)?.parent as? ViewGroup ?: error("no row labelled $label")
        // single() throws unless the row's direct children hold exactly one switch, so a nested
        // switch would not be found.
        return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<CompoundButton>().single()
    }
}
