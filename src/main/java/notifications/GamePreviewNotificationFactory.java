/*
 * Builds and refreshes the custom-layout notification for an upcoming game. Both entry points
 * parse the "game_preview" payload into a preview model and build two views. The collapsed view
 * holds only the title and message. The expanded view adds the season-type header, both team rows,
 * the formatted date and time, and the venue. createGamePreviewNotification takes a Firebase
 * message and returns a new builder on the default channel, while updateGamePreviewNotification
 * takes a OneSignal notification and rewrites an existing builder with the same views.
 */
package notifications;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import app.constants.LocalizedStringKey;

import app.configuration.ScratchConfiguration;

import app.json.IsoDates;

import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import notification.NotificationGameInfo;
import notification.NotificationGamePreview;
import notification.NotificationGamePreviewMapper;
import notification.NotificationTeam;

import com.onesignal.notifications.INotification;

import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupThree;
import app.resources.ResourceIdTable;

import app.recycler.TeamHelper;

import imaging.ImageLoader;
import utils.MessageDataUtils;

public abstract class GamePreviewNotificationFactory {
    /**
     * Fills the expanded layout. Both logo ids are looked up from the team codes before anything
     * is bound, and an id of 0 leaves that logo unset in bindTeamRow. A null home team, away team,
     * game or venue throws.
     */
    private static final RemoteViews buildGamePreviewBigView(RemoteMessageNotifier remoteMessageNotifier, String title, String message, final NotificationGamePreview notificationGamePreview) {
        String header;
        String normalizedType;
        RemoteViews remoteViews = new RemoteViews(remoteMessageNotifier.getContext().getPackageName(), ResourceIdTable.gamePreviewExpanded);
        setTitleAndMessage(remoteViews, title, message);
        NotificationTeam homeTeam = notificationGamePreview.getHomeTeam();
        NotificationTeam awayTeam = notificationGamePreview.getAwayTeam();
        int homeLogoResourceId = remoteMessageNotifier.getDrawableResourceId(TeamHelper.getLogoNameForCode(homeTeam.getCode()), remoteMessageNotifier.getContext());
        int awayLogoResourceId = remoteMessageNotifier.getDrawableResourceId(TeamHelper.getLogoNameForCode(awayTeam.getCode()), remoteMessageNotifier.getContext());
        // Lower-casing in the default locale lets "Playoff" and "PLAYOFF" reach the same branch as
        // "playoff".
        String type = notificationGamePreview.getGame().type();
        if (type != null) {
            Intrinsics.checkNotNull(type);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            normalizedType = type.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(normalizedType, "toLowerCase(...)");
        } else {
            normalizedType = null;
        }
        if (normalizedType != null) {
            // Each case re-checks with equals after the hash match, so only the exact strings
            // "playoff", "regular" and "pre_season" select a localized header. A null type or any
            // other value ends with an empty header and a blank season-type label.
            switch (normalizedType.hashCode()) {
                case -493558341:
                    if (normalizedType.equals("playoff")) {
                        header = remoteMessageNotifier.getLocalizedStringSource().get(LocalizedStringKey.GAME_DETAILS_HEADER_PLAYOFFS);
                        break;
                    }
                    header = "";
                case 1086463900:
                    if (normalizedType.equals("regular")) {
                        header = remoteMessageNotifier.getLocalizedStringSource().get(LocalizedStringKey.GAME_DETAILS_HEADER_REGULAR_SEASON);
                        break;
                    }
                    header = "";
                case 1306265599:
                    if (normalizedType.equals("pre_season")) {
                        header = remoteMessageNotifier.getLocalizedStringSource().get(LocalizedStringKey.GAME_DETAILS_HEADER_PRE_SEASON);
                        break;
                    }
                    header = "";
                default:
                    header = "";
                    break;
            }
        } else {
            header = "";
        }
        Intrinsics.checkNotNull(header);
        Locale headerLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(headerLocale, "getDefault(...)");
        // The header is shown upper-cased, so a localized "Regular Season" is displayed as
        // "REGULAR SEASON".
        String seasonTypeText = header.toUpperCase(headerLocale);
        Intrinsics.checkNotNullExpressionValue(seasonTypeText, "toUpperCase(...)");
        remoteViews.setTextViewText(ResourceIdGroupFive.seasonType, seasonTypeText);
        Intrinsics.checkNotNull(homeTeam);
        bindTeamRow(homeTeam, remoteViews, homeLogoResourceId, remoteMessageNotifier.getContext(), ResourceIdGroupFive.homeTeamLogo, ResourceIdGroupFive.homeTeamName, ResourceIdGroupFive.homeTeamRecord);
        Intrinsics.checkNotNull(awayTeam);
        bindTeamRow(awayTeam, remoteViews, awayLogoResourceId, remoteMessageNotifier.getContext(), ResourceIdGroupFive.awayTeamLogo, ResourceIdGroupFive.awayTeamName, ResourceIdGroupFive.awayTeamRecord);
        NotificationGameInfo game = notificationGamePreview.getGame();
        // The game's ISO date string is parsed once. The date line goes through the notifier's
        // date formatter service with its display date format, and the time line goes through the
        // display time formatter, so both come from the same instant.
        Date time = IsoDates.parseDate(game.date()).getTime();
        String formattedDate = remoteMessageNotifier.getDateFormatterService().formatDate(remoteMessageNotifier.getDisplayDateFormatter(), time);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "formatDate(...)");
        String formattedTime = remoteMessageNotifier.getDisplayTimeFormatter().format(time);
        remoteViews.setTextViewText(ResourceIdGroupFive.gameDate, formattedDate);
        remoteViews.setTextViewText(ResourceIdGroupFive.gameTime, formattedTime);
        int venueViewId = ResourceIdGroupFive.venue;
        // The venue is upper-cased in the default locale, and a null venue throws here.
        String venueText = game.getVenue().toUpperCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(venueText, "toUpperCase(...)");
        remoteViews.setTextViewText(venueViewId, venueText);
        return remoteViews;
    }

    /**
     * The collapsed layout carries only the title and message, so the game details appear only
     * when the notification is expanded.
     */
    private static final RemoteViews buildGamePreviewSmallView(RemoteMessageNotifier remoteMessageNotifier, String title, String message) {
        RemoteViews remoteViews = new RemoteViews(remoteMessageNotifier.getContext().getPackageName(), ResourceIdTable.gameCollapsed);
        setTitleAndMessage(remoteViews, title, message);
        return remoteViews;
    }

    /**
     * Reads "game_preview", "ll_title" and "message" from the message's data map. The preview JSON
     * goes through the configured reader and mapper, and the parsed model is logged at debug level
     * before either view is built.
     */
    public static final NotificationCompat.Builder createGamePreviewNotification(RemoteMessageNotifier remoteMessageNotifier, RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessageNotifier, "<this>");
        Intrinsics.checkNotNullParameter(remoteMessage, "message");
        final NotificationGamePreview gamePreview = NotificationGamePreviewMapper.parse(ScratchConfiguration.getCalendarFactory().createReader(remoteMessage.getData().get("game_preview")).read());
        Logger.debug("NotificationFactory", "Showing game preview notification " + gamePreview + " ");
        RemoteViews smallView = buildGamePreviewSmallView(remoteMessageNotifier, remoteMessage.getData().get("ll_title"), remoteMessage.getData().get("message"));
        RemoteViews bigView = buildGamePreviewBigView(remoteMessageNotifier, remoteMessage.getData().get("ll_title"), remoteMessage.getData().get("message"), gamePreview);
        // Creates a new, unposted builder on DEFAULT_CHANNEL_ID with the decorated custom-view
        // style. The system frame wraps the small view when the notification is collapsed and the
        // big view when it is expanded.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(remoteMessageNotifier.getContext(), "DEFAULT_CHANNEL_ID").setSmallIcon(ResourceIdGroupThree.notificationIcon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(smallView).setCustomBigContentView(bigView);
        Intrinsics.checkNotNullExpressionValue(notificationBuilder, "setCustomBigContentView(...)");
        return notificationBuilder;
    }

    /**
     * Produces the same views as createGamePreviewNotification, but from a OneSignal notification.
     * The preview comes from the "game_preview" entry of its additional data, and the title and
     * body take the place of "ll_title" and "message". The passed builder is changed in place
     * rather than replaced, and its channel is reset to DEFAULT_CHANNEL_ID. Nothing is posted
     * here.
     */
    public static final void updateGamePreviewNotification(RemoteMessageNotifier remoteMessageNotifier, NotificationCompat.Builder builder, INotification pushNotification) {
        Intrinsics.checkNotNullParameter(remoteMessageNotifier, "<this>");
        Intrinsics.checkNotNullParameter(builder, "notificationBuilder");
        Intrinsics.checkNotNullParameter(pushNotification, "notification");
        final NotificationGamePreview gamePreview = NotificationGamePreviewMapper.parse(ScratchConfiguration.getCalendarFactory().createReader(MessageDataUtils.getString(pushNotification.getAdditionalData(), "game_preview")).read());
        Logger.debug("NotificationFactory", "Showing game preview notification " + gamePreview + " ");
        RemoteViews smallView = buildGamePreviewSmallView(remoteMessageNotifier, pushNotification.getTitle(), pushNotification.getBody());
        RemoteViews bigView = buildGamePreviewBigView(remoteMessageNotifier, pushNotification.getTitle(), pushNotification.getBody(), gamePreview);
        builder.setChannelId("DEFAULT_CHANNEL_ID").setSmallIcon(ResourceIdGroupThree.notificationIcon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(smallView).setCustomBigContentView(bigView);
    }

    /**
     * Used by both layouts, so each of them must contain the title and message view ids.
     */
    private static final void setTitleAndMessage(RemoteViews remoteViews, String title, String message) {
        remoteViews.setTextViewText(ResourceIdGroupFive.title, title);
        remoteViews.setTextViewText(ResourceIdGroupFive.message, message);
    }

    /**
     * Binds one team row into the given view ids, so the same code serves both the home and the
     * away row. The logo bitmap is loaded only for a non-zero logoResourceId; otherwise the layout
     * keeps its own logo. The name and record are set as given.
     */
    private static final void bindTeamRow(final NotificationTeam notificationTeam, final RemoteViews remoteViews, final int logoResourceId, final Context context, final int logoViewId, final int nameViewId, final int recordViewId) {
        if (logoResourceId != 0) {
            remoteViews.setImageViewBitmap(logoViewId, ImageLoader.loadBitmap(context, logoResourceId));
        }
        remoteViews.setTextViewText(nameViewId, notificationTeam.name());
        remoteViews.setTextViewText(recordViewId, notificationTeam.getRecord());
    }
}
