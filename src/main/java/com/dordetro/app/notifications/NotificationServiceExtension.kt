/*
 * Decides whether each push delivered through OneSignal's service extension is shown, and how it
 * looks. onNotificationReceived reads the category and notification type from the additional data
 * and checks the user's stored settings. It calls preventDefault to drop pushes that are
 * disallowed, that are textless, or whose type is turned off. For the rest it creates the
 * channels, takes the next id from a shared-preferences counter, and may start an image load for
 * basic and goal pushes. showNotification then sets an extender chosen by category and calls
 * display, either at once or from the image callbacks.
 */
package com.dordetro.app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dralanor.scratch.core.event.BlockingObservables
import app.resources.AppModule
import app.resources.StyleIdTable
import notifications.GamePreviewNotificationFactory
import notifications.GameStatusNotificationFactory
import notifications.GoalNotificationFactory
import notifications.RemoteMessageNotifier
import app.ui.BitmapTarget
import logging.Logger
import utils.MessageDataUtils
import com.onesignal.notifications.IMutableNotification
import com.onesignal.notifications.INotification
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import app.settings.SettingsManager
import app.settings2.NotificationSettings
import util.StringUtils

class NotificationServiceExtension : INotificationServiceExtension {

    /**
     * parseCategory picks one of these from the "category" value, and a missing or unknown value
     * becomes BASIC.
     */
    private enum class NotificationCategory { GOAL, GAME_PREVIEW, GAME_STATUS, BASIC }

    /**
     * Runs inside the extender after the category's factory, so these values replace any title or
     * text the factory set. A null title or body becomes an empty string.
     */
    private fun applyTitleAndBody(notification: INotification, builder: NotificationCompat.Builder) {
        val title = notification.title ?: ""
        val body = notification.body ?: ""
        builder.setContentTitle(title)
        builder.setContentText(body)
    }

    private fun parseCategory(notification: INotification): NotificationCategory {
        return when (MessageDataUtils.getString(notification.additionalData, "category")) {
            "goal" -> NotificationCategory.GOAL
            "gamePreview" -> NotificationCategory.GAME_PREVIEW
            "gameStatus" -> NotificationCategory.GAME_STATUS
            else -> NotificationCategory.BASIC
        }
    }

    /**
     * Blocks the calling thread until the settings observable yields a value. A null result makes
     * every check that uses it allow the push. A push that passes the notificationsAllowed check
     * and has a listed notification_type triggers a second call, from isTypeEnabled.
     */
    private fun getNotificationSettings(): NotificationSettings? =
        BlockingObservables.await(AppModule.getInstance().get(SettingsManager::class.java).notificationObservable()) as NotificationSettings?

    private fun createChannels(context: Context) {
        // Runs for every push that passes the filters. The goal channel plays a packaged sound,
        // addressed by an android.resource URI built from the package name and
        // StyleIdTable.goalSound. Android keeps the sound and importance a channel id was first
        // created with.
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
     * A null or unlisted type counts as enabled, and so do missing settings. For example,
     * "notifGoals" with goals set to false returns false, and the push is dropped.
     */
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
     * Keeps a counter under NOTIFICATION_ID in preferences named after the package, the same file
     * and key that PushNotificationsService.nextNotificationId uses. The first call reads 0,
     * stores 1 and returns 1. The write is applied asynchronously.
     */
    private fun nextNotificationId(context: Context): Int {
        val sharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val notificationId = sharedPreferences.getInt("NOTIFICATION_ID", 0)
        sharedPreferences.edit().putInt("NOTIFICATION_ID", notificationId + 1).apply()
        return notificationId + 1
    }

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        val notification = event.notification
        val context = event.context

        val category = parseCategory(notification)
        val allowedByUser = getNotificationSettings()?.notificationsAllowed ?: true
        // Only BASIC pushes are dropped for a blank title and body. The other categories skip this
        // check.
        val hasNoText = category == NotificationCategory.BASIC && StringUtils.isBlank(notification.body) && StringUtils.isBlank(notification.title)
        val typeEnabled = isTypeEnabled(
            MessageDataUtils.getString(notification.additionalData, "notification_type"),
        )
        val shouldSkip = !allowedByUser || hasNoText || !typeEnabled

        if (shouldSkip) {
            // Once preventDefault is called and display is never called, OneSignal shows nothing
            // for this push.
            event.preventDefault()
            return
        }

        Logger.log(TAG, "Push received")
        createChannels(context)

        val notificationFactory = RemoteMessageNotifier(context)
        val notificationId = nextNotificationId(context)

        // Only BASIC and GOAL can yield a request, and either factory may return null.
        // GAME_PREVIEW and GAME_STATUS always get null.
        val imageRequest = when (category) {
            NotificationCategory.BASIC -> notificationFactory.createImageRequest(notification)
            NotificationCategory.GOAL -> GoalNotificationFactory.createGoalImageRequest(notificationFactory, notification)
            else -> null
        }

        // Without an image to load, the notification is shown right away. With one, the default
        // display waits until the image has loaded; a failed load shows it without the image.
        if (imageRequest != null) event.preventDefault()
        // A failed load shows the push without a bitmap from onLoadFailed. A loaded bitmap reaches
        // the BitmapTarget callback. With no request, the chain yields null and the elvis branch
        // shows the push at once. onResourceReady returns false so Glide still delivers the bitmap
        // to the target.
        imageRequest?.listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                showNotification(notification, category, notificationFactory, event, notificationId, null)
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean) = false
        })?.into(
            BitmapTarget { loadedBitmap ->
                showNotification(
                    notification,
                    category,
                    notificationFactory,
                    event,
                    notificationId,
                    loadedBitmap as Bitmap?,
                )
            },
        ) ?: showNotification(notification, category, notificationFactory, event, notificationId, null)
    }

    private fun showNotification(
        notification: IMutableNotification,
        category: NotificationCategory,
        notificationFactory: RemoteMessageNotifier,
        event: INotificationReceivedEvent,
        notificationId: Int,
        loadedBitmap: Bitmap?,
    ) {
        // OneSignal runs the extender when it builds the notification, so the lambda must return
        // the builder it was given. Only BASIC and GOAL receive the bitmap, which may be null.
        notification.setExtender { builder ->
            when (category) {
                NotificationCategory.BASIC -> notificationFactory.applyNotificationContent(builder, notification, loadedBitmap)
                NotificationCategory.GOAL -> GoalNotificationFactory.updateGoalNotification(notificationFactory, builder, notification, loadedBitmap)
                NotificationCategory.GAME_PREVIEW -> GamePreviewNotificationFactory.updateGamePreviewNotification(notificationFactory, builder, notification)
                NotificationCategory.GAME_STATUS -> GameStatusNotificationFactory.updateGameStatusNotification(notificationFactory, builder, notification)
            }

            if (category == NotificationCategory.GOAL || category == NotificationCategory.GAME_PREVIEW || category == NotificationCategory.GAME_STATUS) {
                applyTitleAndBody(notification, builder)
            }

            builder.setAutoCancel(true)
            builder
        }

        // event.notification is the same object whose extender was just set, so display must
        // follow setExtender for the category content to be used.
        event.notification.display()
        Logger.log(TAG, "Done handling push")
    }

    companion object {
        private const val TAG = "NotificationServiceExtension"
    }
}
