/*
 * Builds Android notifications from Firebase remote messages and from OneSignal notification
 * objects, using one default channel and small icon, plus either a big-picture or a big-text
 * style. Injected services are filled in during construction and then used to build date and time
 * formatters from localized format strings. For a Firebase message with an attachment URL, an
 * asynchronous Glide bitmap load later adds the picture and posts the notification itself, while
 * the builder is returned at once. For OneSignal, createImageRequest gives a Glide request for the
 * attachment, and applyNotificationContent fills a caller-supplied builder with either a bitmap or
 * null.
 */
package notifications

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.constants.LocalizedStringKey
import app.deeplink2.DateFormatter
import app.resources.AppModule
import app.resources.ResourceIdGroupThree
import app.teamcolors.ColorResolver
import app.ui.AppRequestOptions
import app.ui.BitmapTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import localization.LocalizedStringSource
import com.onesignal.notifications.INotification
import utils.MessageDataUtils

class RemoteMessageNotifier(
    val context: Context
) {

    companion object

    /**
     * Set by injectMembers in init; reading any of these lateinit services before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var teamColorService: ColorResolver

    @Inject
    lateinit var dateFormatterService: DateFormatter

    @Inject
    lateinit var localizedStringSource: LocalizedStringSource

    /**
     * Built once in init from the localized medium date and time format strings.
     */
    val displayDateFormatter: time.DateFormatter
    val displayTimeFormatter: time.DateFormatter

    init {
        // This must come first, because the formatter setup below reads the lateinit services it
        // fills.
        AppModule.getInstance().injectMembers(this)

        displayDateFormatter = dateFormatterService.createDefaultFormatter(
            localizedStringSource.get(LocalizedStringKey.DATE_FORMAT_MEDIUM)
        )
        displayTimeFormatter = dateFormatterService.createDefaultFormatter(
            localizedStringSource.get(LocalizedStringKey.TIME_FORMAT)
        )
    }

    /**
     * Missing data keys become empty strings. The same builder is always returned, and with an
     * attachment the load callback may change it after return.
     */
    @SuppressLint("CheckResult")
    fun buildNotification(remoteMessage: RemoteMessage, notificationId: Int): NotificationCompat.Builder? {

        val customTitle = remoteMessage.data["ll_title"] ?: ""
        val messageBody = remoteMessage.data["message"] ?: ""
        val imageUrl = remoteMessage.data["ll_attachment_url"] ?: ""

        val defaultBuilder =
            NotificationCompat.Builder(context, "DEFAULT_CHANNEL_ID")
                .setSmallIcon(ResourceIdGroupThree.notificationSmallIcon)
                .setContentText(messageBody)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // An empty or missing title leaves the content title unset rather than blank.
        if (customTitle.isNotEmpty()) {
            defaultBuilder.setContentTitle(customTitle)
        }

        // Until the image arrives, the returned builder has no style. The callback then posts the
        // same id again, replacing any earlier notification with that id.
        if (imageUrl.isNotEmpty()) {
            val imageRequest =
                Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(AppRequestOptions.getSharedInstance())

            // The notification is posted again once the image has loaded
            imageRequest.into(BitmapTarget { loaded ->
                val bitmap = loaded as Bitmap
                // Passing null to bigLargeIcon hides the large icon in the expanded view, so only
                // the big picture shows there.
                defaultBuilder.setLargeIcon(bitmap)
                defaultBuilder.setStyle(
                    NotificationCompat.BigPictureStyle().bigLargeIcon(null as Bitmap?).bigPicture(bitmap)
                )

                // Without notification permission the callback returns quietly, so the picture
                // version is never posted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    return@BitmapTarget Unit
                }
                with(NotificationManagerCompat.from(context)) {
                    // notificationId is a unique int for each notification that you must define
                    notify(notificationId, defaultBuilder.build())
                }
            })
        } else {
            // With no attachment, big text lets a long body expand past one line.
            val builderTextStyle = NotificationCompat.BigTextStyle().bigText(messageBody)
            defaultBuilder.setStyle(builderTextStyle)
        }

        return defaultBuilder
    }

    /**
     * Changes the given builder in place. A null title or body is treated as empty, and a null
     * bitmap falls back to big-text style.
     */
    fun applyNotificationContent(
        notificationBuilder: NotificationCompat.Builder,
        notification: INotification, bitmap: Bitmap?
    ) {
        with(notificationBuilder) {

            val customTitle = notification.title ?: ""
            val messageBody = notification.body ?: ""

            // This overrides whatever channel the caller's builder had, matching the channel used
            // by buildNotification.
            setChannelId("DEFAULT_CHANNEL_ID")
            setSmallIcon(ResourceIdGroupThree.notificationSmallIcon)
            setContentText(messageBody)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)

            if (customTitle.isNotEmpty()) {
                notificationBuilder.setContentTitle(customTitle)
            }

            if (bitmap != null) {
                setLargeIcon(bitmap)

                val extender = NotificationCompat.BigPictureStyle().bigLargeIcon(null as Bitmap?).bigPicture(bitmap)

                setStyle(extender)
            } else {
                val builderTextStyle = NotificationCompat.BigTextStyle().bigText(messageBody)
                setStyle(builderTextStyle)
            }
        }
    }

    /**
     * Returns 0 for a null name. getIdentifier also returns 0 when no drawable with that name
     * exists in the app package.
     */
    fun getDrawableResourceId(drawableName: String?, context: Context): Int {
        drawableName?.let {
            return context.resources.getIdentifier(it, "drawable", context.packageName)
        }

        return 0
    }

    /**
     * Returns an unstarted Glide request, or null when the attachment key is missing or empty. The
     * caller has to start the load.
     */
    fun createImageRequest(notification: INotification): RequestBuilder<Bitmap>? {
        val imageUrl = MessageDataUtils.getString(notification.additionalData, "ll_attachment_url") ?: ""
        if (imageUrl.isNotEmpty()) {
            return Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(AppRequestOptions.getSharedInstance())
        }

        return null
    }

}
