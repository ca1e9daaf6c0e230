/*
 * Builds and refreshes the custom-layout notification for a game in progress. Both entry points
 * parse the "game_status" payload and build two views. The collapsed view holds the title and
 * message. The expanded view shows the venue, the period and clock, and for each team its logo,
 * name, shot label and goal count. createGameStatusNotification starts a new builder from a
 * Firebase message, and updateGameStatusNotification rewrites a given builder from a OneSignal
 * notification.
 */
package notifications;

import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import app.constants.LocalizedStringKey;

import app.deeplink2.HtmlUtils;
import localization.CacheKey;

import app.configuration.ScratchConfiguration;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import localization.LocalizedStringSource;

import logging.Logger;

import notification.NotificationGameInfo;
import notification.NotificationGameStatus;
import notification.NotificationGameStatusMapper;
import notification.NotificationTeam;

import com.onesignal.notifications.INotification;

import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupThree;
import app.resources.ResourceIdTable;

import app.recycler.TeamHelper;

import imaging.ImageLoader;
import utils.MessageDataUtils;

public abstract class GameStatusNotificationFactory {
    /**
     * Fills the expanded layout in a fixed order: venue, home row, game clock and period, then the
     * away row. A null team, game or venue throws before the layout is returned.
     */
    private static final RemoteViews buildGameStatusBigView(RemoteMessageNotifier remoteMessageNotifier, String title, String message, final NotificationGameStatus notificationGameStatus) {
        RemoteViews remoteViews = new RemoteViews(remoteMessageNotifier.getContext().getPackageName(), ResourceIdTable.gameStatusExpanded);
        setTitleAndMessage(remoteViews, title, message);
        NotificationTeam homeTeam = notificationGameStatus.getHomeTeam();
        NotificationTeam awayTeam = notificationGameStatus.getAwayTeam();
        final NotificationGameInfo game = notificationGameStatus.getGame();
        int venueViewId = ResourceIdGroupFive.venue;
        String venueText = game.getVenue().toUpperCase(Locale.getDefault());
        Intrinsics.checkNotNullExpressionValue(venueText, "toUpperCase(...)");
        remoteViews.setTextViewText(venueViewId, venueText);
        // A resource id of 0 means no drawable matched the logo name for the team code, so the
        // logo view keeps its layout default.
        int homeLogoResourceId = remoteMessageNotifier.getDrawableResourceId(TeamHelper.getLogoNameForCode(homeTeam.getCode()), remoteMessageNotifier.getContext());
        if (homeLogoResourceId != 0) {
            remoteViews.setImageViewBitmap(ResourceIdGroupFive.homeTeamLogo, ImageLoader.loadBitmap(remoteMessageNotifier.getContext(), homeLogoResourceId));
        }
        remoteViews.setTextViewText(ResourceIdGroupFive.homeTeamName, homeTeam.name());
        int homeShotsViewId = ResourceIdGroupFive.homeTeamShots;
        LocalizedStringSource homeStringSource = remoteMessageNotifier.getLocalizedStringSource();
        // The shots text key is chosen by the home team's shot count, and the same count is passed
        // as the format argument. For example, 12 shots selects the key indexed by 12 and fills in
        // 12. getShots must not return null here, or intValue throws.
        CacheKey homeShotsKey = HtmlUtils.indexedKey(LocalizedStringKey.NOTIFICATION_SHOTS, homeTeam.getShots().intValue());
        Number homeShots = homeTeam.getShots();
        Intrinsics.checkNotNullExpressionValue(homeShots, "shots(...)");
        Object homeShotsText = homeStringSource.get(homeShotsKey, homeTeam.getShots());
        Intrinsics.checkNotNullExpressionValue(homeShotsText, "get(...)");
        Locale homeLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(homeLocale, "getDefault(...)");
        // The localized result is cast to String and then upper-cased in the default locale before
        // it is shown.
        String homeShotsLabel = ((String) homeShotsText).toUpperCase(homeLocale);
        Intrinsics.checkNotNullExpressionValue(homeShotsLabel, "toUpperCase(...)");
        remoteViews.setTextViewText(homeShotsViewId, homeShotsLabel);
        // The goal count is shown as its String.valueOf text.
        remoteViews.setTextViewText(ResourceIdGroupFive.homeTeamScore, String.valueOf(homeTeam.getGoals()));
        // The clock and period text from the game info are shown exactly as received.
        remoteViews.setTextViewText(ResourceIdGroupFive.gameClock, game.getTimeRemaining());
        remoteViews.setTextViewText(ResourceIdGroupFive.period, game.getPeriod());
        // The away row repeats the home steps with the away view ids: the logo is set only for a
        // non-zero resource id, followed by the name, the localized upper-cased shot label and the
        // goal count.
        int awayLogoResourceId = remoteMessageNotifier.getDrawableResourceId(TeamHelper.getLogoNameForCode(awayTeam.getCode()), remoteMessageNotifier.getContext());
        if (awayLogoResourceId != 0) {
            remoteViews.setImageViewBitmap(ResourceIdGroupFive.awayTeamLogo, ImageLoader.loadBitmap(remoteMessageNotifier.getContext(), awayLogoResourceId));
        }
        remoteViews.setTextViewText(ResourceIdGroupFive.awayTeamName, awayTeam.name());
        int awayShotsViewId = ResourceIdGroupFive.awayTeamShots;
        LocalizedStringSource awayStringSource = remoteMessageNotifier.getLocalizedStringSource();
        CacheKey awayShotsKey = HtmlUtils.indexedKey(LocalizedStringKey.NOTIFICATION_SHOTS, awayTeam.getShots().intValue());
        Number awayShots = awayTeam.getShots();
        Intrinsics.checkNotNullExpressionValue(awayShots, "shots(...)");
        Object awayShotsText = awayStringSource.get(awayShotsKey, awayTeam.getShots());
        Intrinsics.checkNotNullExpressionValue(awayShotsText, "get(...)");
        Locale awayLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(awayLocale, "getDefault(...)");
        String awayShotsLabel = ((String) awayShotsText).toUpperCase(awayLocale);
        Intrinsics.checkNotNullExpressionValue(awayShotsLabel, "toUpperCase(...)");
        remoteViews.setTextViewText(awayShotsViewId, awayShotsLabel);
        remoteViews.setTextViewText(ResourceIdGroupFive.awayTeamScore, String.valueOf(awayTeam.getGoals()));
        return remoteViews;
    }

    /**
     * Uses the same collapsed layout as the game preview notification and fills only its title and
     * message.
     */
    private static final RemoteViews buildGameStatusSmallView(RemoteMessageNotifier remoteMessageNotifier, String title, String message) {
        RemoteViews remoteViews = new RemoteViews(remoteMessageNotifier.getContext().getPackageName(), ResourceIdTable.gameCollapsed);
        setTitleAndMessage(remoteViews, title, message);
        return remoteViews;
    }

    /**
     * Reads "game_status", "ll_title" and "message" from the Firebase data map. It logs the parsed
     * status at debug level and builds both views before creating the builder.
     */
    public static final NotificationCompat.Builder createGameStatusNotification(RemoteMessageNotifier remoteMessageNotifier, RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessageNotifier, "<this>");
        Intrinsics.checkNotNullParameter(remoteMessage, "message");
        final NotificationGameStatus gameStatus = NotificationGameStatusMapper.parse(ScratchConfiguration.getCalendarFactory().createReader(remoteMessage.getData().get("game_status")).read());
        Logger.debug("NotificationFactory", "Showing game status notification " + gameStatus + " ");
        RemoteViews smallView = buildGameStatusSmallView(remoteMessageNotifier, remoteMessage.getData().get("ll_title"), remoteMessage.getData().get("message"));
        RemoteViews bigView = buildGameStatusBigView(remoteMessageNotifier, remoteMessage.getData().get("ll_title"), remoteMessage.getData().get("message"), gameStatus);
        // Returns an unposted builder on DEFAULT_CHANNEL_ID whose decorated custom-view style
        // shows the small view when collapsed and the big view when expanded.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(remoteMessageNotifier.getContext(), "DEFAULT_CHANNEL_ID").setSmallIcon(ResourceIdGroupThree.notificationIcon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(smallView).setCustomBigContentView(bigView);
        Intrinsics.checkNotNullExpressionValue(notificationBuilder, "setCustomBigContentView(...)");
        return notificationBuilder;
    }

    /**
     * Works like createGameStatusNotification but from a OneSignal notification. The status comes
     * from the "game_status" entry of the additional data, and the title and body fill the text
     * views. The given builder, including its channel, is reconfigured in place instead of a new
     * one being returned.
     */
    public static final void updateGameStatusNotification(RemoteMessageNotifier remoteMessageNotifier, NotificationCompat.Builder builder, INotification pushNotification) {
        Intrinsics.checkNotNullParameter(remoteMessageNotifier, "<this>");
        Intrinsics.checkNotNullParameter(builder, "notificationBuilder");
        Intrinsics.checkNotNullParameter(pushNotification, "notification");
        final NotificationGameStatus gameStatus = NotificationGameStatusMapper.parse(ScratchConfiguration.getCalendarFactory().createReader(MessageDataUtils.getString(pushNotification.getAdditionalData(), "game_status")).read());
        Logger.debug("NotificationFactory", "Showing game status notification " + gameStatus + " ");
        RemoteViews smallView = buildGameStatusSmallView(remoteMessageNotifier, pushNotification.getTitle(), pushNotification.getBody());
        RemoteViews bigView = buildGameStatusBigView(remoteMessageNotifier, pushNotification.getTitle(), pushNotification.getBody(), gameStatus);
        builder.setChannelId("DEFAULT_CHANNEL_ID").setSmallIcon(ResourceIdGroupThree.notificationIcon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(smallView).setCustomBigContentView(bigView);
    }

    /**
     * Both layouts must define the title and message view ids this method writes.
     */
    private static final void setTitleAndMessage(RemoteViews remoteViews, String title, String message) {
        remoteViews.setTextViewText(ResourceIdGroupFive.title, title);
        remoteViews.setTextViewText(ResourceIdGroupFive.message, message);
    }
}
