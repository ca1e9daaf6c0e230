/*
 * Feeds data pushes straight to PushNotificationsService.onMessageReceived and reads what the
 * shadow NotificationManager posted. The first test shows a contest push, turns that one topic off
 * through SettingsManager and sends it again. The second reads the PendingIntent behind the
 * notification and runs DeepLinkRouterActivity on it to see where the carried link leads. Both
 * grant the notification permission and reset notification settings first, so every topic starts
 * on.
 */
package com.dordetro.app.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import app.resources.AppModule
import app.settings.SettingsManager
import app.settings2.NotificationSettings
import app.settings2.NotificationSettings2
import com.dordetro.app.playerdetails.PlayerDetailsListActivity
import com.dralanor.scratch.core.event.BlockingObservables
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A received push shows a notification unless the user turned its topic off, and tapping the
 * notification opens the link it carries through DeepLinkRouterActivity.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsServiceTest {

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun pushShowsUnlessItsTopicIsTurnedOff() {
        val app = RuntimeEnvironment.getApplication()
        // On newer Android releases posting notifications needs this runtime permission, so it is
        // granted before any push arrives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(PushNotificationsService::class.java)
        val push = RemoteMessage.Builder("club@fcm.example").setData(mapOf(
            "notification_type" to "notifContestAndPromotions", "ll_title" to "Contest", "message" to "Win two tickets")).build()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        val settings = AppModule.getInstance().get(SettingsManager::class.java) as SettingsManager
        settings.resetNotificationSettings() // all topics on, as onboarding's "allow notifications" leaves them

        service.onMessageReceived(push)
        assertEquals(1, shown.allNotifications.size)
        assertEquals("Contest", shown.allNotifications[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Win two tickets", shown.allNotifications[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val current = BlockingObservables.await(settings.notificationObservable()) as NotificationSettings
        // The builder starts from the current settings and switches off only contest and
        // promotions, the topic named by the push's notification_type.
        settings.saveNotificationSettings(NotificationSettings2.builder(current).withContestAndPromotions(false).build())
        service.onMessageReceived(push)
        // Still one: the first notification stays posted and the repeat push added none.
        assertEquals(1, shown.allNotifications.size)
    }

    @Test
    fun tappingAPushOpensItsLink() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        (AppModule.getInstance().get(SettingsManager::class.java) as SettingsManager).resetNotificationSettings()
        val service = Robolectric.setupService(PushNotificationsService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("club@fcm.example").setData(mapOf(
            "ll_title" to "Lavoie", "message" to "See his season", "ll_deep_link_url" to "habs://players/p-14")).build())
        // single() fails the test if the push posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()

        // savedIntent is the intent the notification's PendingIntent would launch on tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(DeepLinkRouterActivity::class.java.name, tap.component?.className)
        val router = Robolectric.buildActivity(DeepLinkRouterActivity::class.java, tap).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(router.get()).nextStartedActivity
        // The router reads the push's players link and starts the player details list.
        assertEquals(PlayerDetailsListActivity::class.java.name, opened?.component?.className)
    }
}
