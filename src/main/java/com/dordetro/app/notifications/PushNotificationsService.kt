/*
 * Receives Firebase Cloud Messaging messages, filters them, and posts the notifications itself
 * through NotificationManagerCompat. onMessageReceived drops uninstall-tracking pushes, pushes the
 * user's settings turn off, and BASIC pushes with no text. It then creates the channels and takes
 * the next id from the shared-preferences counter. A factory chosen by category returns a
 * NotificationCompat.Builder, or null to drop the push. Title, body and a tap intent are set on
 * the builder, which is posted under that id only if POST_NOTIFICATIONS is granted.
 */
package com.dordetro.app.notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dralanor.scratch.core.event.BlockingObservables
import app.resources.AppModule
import app.resources.StyleIdTable
import notifications.GamePreviewNotificationFactory
import notifications.GameStatusNotificationFactory
import notifications.GoalNotificationFactory
import notifications.RemoteMessageNotifier
import logging.Logger
import app.settings.SettingsManager
import app.settings2.NotificationSettings
import util.StringUtils

class PushNotificationsService : FirebaseMessagingService() {
    /**
     * Built with the service as its context and reused for every message this instance receives.
     */
    private val notificationFactory = RemoteMessageNotifier(this)

    private enum class NotificationCategory { GOAL, GAME_PREVIEW, GAME_STATUS, BASIC }

    /**
     * Every data entry is copied into the extras as a string, along with fromNotification=true,
     * for DeepLinkRouterActivity. The notification id serves as the request code, so each id gets
     * its own PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
     */
    private fun attachContentIntent(builder: NotificationCompat.Builder, message: RemoteMessage, notificationId: Int) {
        val data = message.data
        val intent = Intent(this, DeepLinkRouterActivity::class.java)
        val extras = Bundle().apply {
            data.forEach { (key, value) ->
                putString(key, value)
            }
        }
        intent.putExtras(extras)
        intent.putExtra("fromNotification", true)
        val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
    }

    /**
     * Reads the ll_title and message keys, the same keys the blank-text check in onMessageReceived
     * tests. A missing key becomes an empty string.
     */
    private fun applyTitleAndBody(message: RemoteMessage, builder: NotificationCompat.Builder) {
        val title = message.data["ll_title"] ?: ""
        val body = message.data["message"] ?: ""
        builder.setContentTitle(title)
        builder.setContentText(body)
    }

    private fun parseCategory(remoteMessage: RemoteMessage): NotificationCategory {
        return when (remoteMessage.data["category"]) {
            "goal" -> NotificationCategory.GOAL
            "gamePreview" -> NotificationCategory.GAME_PREVIEW
            "gameStatus" -> NotificationCategory.GAME_STATUS
            else -> NotificationCategory.BASIC
        }
    }

    private fun getNotificationSettings(): NotificationSettings? =
        BlockingObservables.await(AppModule.getInstance().get(SettingsManager::class.java).notificationObservable()) as NotificationSettings?

    private fun createChannels(context: Context) {
        val defaultChannel = NotificationChannel(
            "DEFAULT_CHANNEL_ID",
            "Habs",
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        val goalChannel = NotificationChannel(
            "HABS_GOAL_CHANNEL_ID",
            "HabsGoal",
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        val goalSoundUri = Uri.parse("android.resource://${context.packageName}/${StyleIdTable.goalSound}")
        goalChannel.setSound(
            goalSoundUri,
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build(),
        )
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(defaultChannel)
        manager.createNotificationChannel(goalChannel)
    }

    /**
     * True only when the key is present and its value is "true" in any letter case.
     */
    private fun isUninstallTrackingPush(remoteMessage: RemoteMessage): Boolean {
        return remoteMessage.data.containsKey("localyticsUninstallTrackingPush") &&
            remoteMessage.data["localyticsUninstallTrackingPush"].toBoolean()
    }

    private fun isTypeEnabled(notificationType: String?): Boolean {
        return when (notificationType) {
            "notifLoyaltyProgram" -> getNotificationSettings()?.loyaltyProgram ?: true
            "notifGoals" -> getNotificationSettings()?.goals ?: true
            "notifFiveMinutesWarning" -> getNotificationSettings()?.fiveMinutesWarning ?: true
            "notifGameStart" -> getNotificationSettings()?.gameStart ?: true
            "notifPreGame" -> getNotificationSettings()?.preGame ?: true
            "notifContestAndPromotions" -> getNotificationSettings()?.contestAndPromotions ?: true
            "notifFinalScore" -> getNotificationSettings()?.finalScore ?: true
            "notifPeriodStart" -> getNotificationSettings()?.periodStart ?: true
            "notifPeriodSummary" -> getNotificationSettings()?.periodSummary ?: true
            else -> true
        }
    }

    /**
     * Same counter, file and key as NotificationServiceExtension.nextNotificationId. The stored
     * value plus one is saved and returned, so the first message gets 1.
     */
    private fun nextNotificationId(): Int {
        val sharedPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        val notificationId = sharedPreferences.getInt("NOTIFICATION_ID", 0)
        sharedPreferences.edit().putInt("NOTIFICATION_ID", notificationId + 1).apply()
        return notificationId + 1
    }

    companion object {
        private const val TAG = "PushNotificationsService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val category = parseCategory(remoteMessage)
        val allowedByUser = getNotificationSettings()?.notificationsAllowed ?: true
        val hasNoText = category == NotificationCategory.BASIC &&
            StringUtils.isBlank(remoteMessage.data["message"]) &&
            StringUtils.isBlank(remoteMessage.data["ll_title"])
        val typeEnabled = isTypeEnabled(
            remoteMessage.data["notification_type"],
        )
        // A skipped message just returns, because nothing is posted unless this method reaches
        // notify.
        val shouldSkip = isUninstallTrackingPush(remoteMessage) || !allowedByUser || hasNoText || !typeEnabled

        if (shouldSkip) return

        Logger.log(TAG, "Push received")
        createChannels(this)

        val notificationId = nextNotificationId()
        // Any factory may return null, and the elvis then ends handling without posting. Only the
        // GOAL and BASIC builders receive the notification id.
        val notification = when (category) {
            NotificationCategory.GOAL ->
                GoalNotificationFactory.createGoalNotification(notificationFactory, remoteMessage, notificationId)
            NotificationCategory.GAME_PREVIEW ->
                GamePreviewNotificationFactory.createGamePreviewNotification(notificationFactory, remoteMessage)
            NotificationCategory.GAME_STATUS ->
                GameStatusNotificationFactory.createGameStatusNotification(notificationFactory, remoteMessage)
            NotificationCategory.BASIC -> notificationFactory.buildNotification(remoteMessage, notificationId)
        } ?: return

        // This runs after the factory, so for every category except BASIC these values replace the
        // factory's title and text.
        if (category == NotificationCategory.GOAL || category == NotificationCategory.GAME_PREVIEW || category == NotificationCategory.GAME_STATUS) {
            applyTitleAndBody(remoteMessage, notification)
        }

        attachContentIntent(notification, remoteMessage, notificationId)
        // When the permission is missing, the id is still consumed and nothing is posted. The
        // posted notification and its tap intent share notificationId, so posting again with the
        // same id replaces this notification.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            println("SDET: No permission to post notifications")
        } else {
            NotificationManagerCompat.from(this).notify(notificationId, notification.build())
            Logger.log(TAG, "Done handling push")
        }
    }
}
