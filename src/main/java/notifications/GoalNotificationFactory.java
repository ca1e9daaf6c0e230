/*
 * Builds and refreshes the goal notification, whose layouts show the score line and, when
 * expanded, the scorer, assists, play strength and a scorer photo. Both layouts share
 * bindGoalViews for the title, period, clock and each team's code and goals, coloured by team.
 * createGoalNotification builds from a Firebase message and picks the goal channel when
 * TeamHelper.isHomeTeamCode accepts the scorer's team code. It also starts an asynchronous photo
 * load that patches the expanded view and re-posts under the given id. updateGoalNotification
 * rewrites an existing builder from a OneSignal notification and uses a bitmap the caller
 * supplies.
 */
package notifications;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.messaging.RemoteMessage;

import color.Color2;

import app.constants.LocalizedStringKey;

import app.configuration.ScratchConfiguration;

import app.ui2.ColorGradientKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import notification.NotificationGoal;
import notification.NotificationGoalMapper;
import notification.NotificationPlayer;
import notification.NotificationTeam;

import com.onesignal.notifications.INotification;

import app.resources.ResourceIdGroupFive;
import app.resources.ResourceIdGroupThree;
import app.resources.ResourceIdTable;

import app.recycler.TeamHelper;

import app.ui.AppRequestOptions;
import app.ui.BitmapTarget;

import utils.MessageDataUtils;

public abstract class GoalNotificationFactory {
    /**
     * Called by the photo callback in createGoalNotification; it only delegates to
     * createGradientBitmap.
     */
    public static final Bitmap applyGradientOverlay(Bitmap bitmap, Color2 color) {
        return createGradientBitmap(bitmap, color);
    }

    /**
     * Called by the photo callback in createGoalNotification; it only delegates to
     * createCircleBitmap.
     */
    public static final Bitmap applyCircleCrop(Bitmap bitmap, Context context) {
        return createCircleBitmap(bitmap, context);
    }

    /**
     * Builds the expanded layout: the shared score-line bindings come first, then the scorer line,
     * the assists and the play strength.
     */
    private static final RemoteViews buildGoalBigView(RemoteMessageNotifier remoteMessageNotifier, String title, NotificationGoal notificationGoal) {
        RemoteViews remoteViews = new RemoteViews(remoteMessageNotifier.getContext().getPackageName(), ResourceIdTable.goalExpanded);
        bindGoalViews(remoteMessageNotifier, remoteViews, title, notificationGoal);
        NotificationPlayer scorer = notificationGoal.getScorer();
        Integer goalTotal = scorer.getGoalTotal();
        // A positive goal total is appended in parentheses, so a total of 3 gives "Name (3)". A
        // null or zero total gives an empty suffix, which leaves a trailing space after the name.
        String goalTotalSuffix = (goalTotal == null || goalTotal.intValue() <= 0) ? "" : "(" + goalTotal + ")";
        remoteViews.setTextViewText(ResourceIdGroupFive.scorerName, scorer.name() + " " + goalTotalSuffix);
        // Assists are collected primary first, and null entries are skipped. The names are joined
        // with ", ": two assists give "A, B", one gives just that name, and none gives an empty
        // string.
        ArrayList arrayList = new ArrayList();
        NotificationPlayer primaryAssist = notificationGoal.getPrimaryAssist();
        if (primaryAssist != null) {
            arrayList.add(primaryAssist);
        }
        NotificationPlayer secondaryAssist = notificationGoal.getSecondaryAssist();
        if (secondaryAssist != null) {
            arrayList.add(secondaryAssist);
        }
        int assistsViewId = ResourceIdGroupFive.assists;
        Iterable iterable = arrayList;
        // collectionSizeOrDefault only pre-sizes the list; for this ArrayList it returns the
        // assist count, not 10.
        Collection assistNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            assistNames.add(((NotificationPlayer) it.next()).name());
        }
        remoteViews.setTextViewText(assistsViewId, TextUtils.join(", ", assistNames));
        // An "even" strength hides the label. Any other value shows it.
        if (Intrinsics.areEqual(notificationGoal.getPlayStrength(), "even")) {
            remoteViews.setViewVisibility(ResourceIdGroupFive.playStrength, View.GONE);
        } else {
            remoteViews.setViewVisibility(ResourceIdGroupFive.playStrength, View.VISIBLE);
            // The strength is turned into a key name, so "pp" becomes "PLAY_STRENGTH_PP_SHORT",
            // which is then resolved through LocalizedStringKey.valueOf. A null strength is not
            // "even", so it also shows the label and builds its name from "null".
            String strengthKey = "play_strength_" + notificationGoal.getPlayStrength() + "_short";
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String keyName = strengthKey.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(keyName, "toUpperCase(...)");
            remoteViews.setTextViewText(ResourceIdGroupFive.playStrength, remoteMessageNotifier.getLocalizedStringSource().get(LocalizedStringKey.valueOf(keyName)));
        }
        return remoteViews;
    }

    /**
     * The collapsed layout carries only the shared score-line bindings, with no scorer details and
     * no photo.
     */
    private static final RemoteViews buildGoalSmallView(RemoteMessageNotifier remoteMessageNotifier, String title, NotificationGoal notificationGoal) {
        RemoteViews remoteViews = new RemoteViews(remoteMessageNotifier.getContext().getPackageName(), ResourceIdTable.goalCollapsed);
        bindGoalViews(remoteMessageNotifier, remoteViews, title, notificationGoal);
        return remoteViews;
    }

    public static final NotificationCompat.Builder createGoalNotification(RemoteMessageNotifier remoteMessageNotifier, RemoteMessage remoteMessage, final int notificationId) {
        Intrinsics.checkNotNullParameter(remoteMessageNotifier, "<this>");
        Intrinsics.checkNotNullParameter(remoteMessage, "message");
        // Reads "goal" and "ll_title" from the data map; unlike the game notifications, no message
        // line is used.
        final NotificationGoal goal = NotificationGoalMapper.parse(ScratchConfiguration.getCalendarFactory().createReader(remoteMessage.getData().get("goal")).read());
        Logger.debug("NotificationFactory", "Showing goal notification " + goal + " ");
        RemoteViews smallView = buildGoalSmallView(remoteMessageNotifier, remoteMessage.getData().get("ll_title"), goal);
        RemoteViews bigView = buildGoalBigView(remoteMessageNotifier, remoteMessage.getData().get("ll_title"), goal);
        // The Boolean result chooses the channel: true selects the dedicated goal channel id and
        // false selects DEFAULT_CHANNEL_ID. A null result throws when it is unboxed in the next
        // statement.
        Boolean isOwnTeamCode = TeamHelper.isHomeTeamCode(goal.getScorer().getTeamCode());
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(remoteMessageNotifier.getContext(), Boolean.valueOf(isOwnTeamCode.booleanValue()).booleanValue() ? "HABS_GOAL_CHANNEL_ID" : "DEFAULT_CHANNEL_ID").setSmallIcon(ResourceIdGroupThree.notificationIcon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(smallView).setCustomBigContentView(bigView);
        Intrinsics.checkNotNullExpressionValue(notificationBuilder, "setCustomBigContentView(...)");
        // The tint for the scorer's team is the colour of the radial background drawn behind the
        // photo.
        final Color2 tintColor = remoteMessageNotifier.getTeamColorService().tint(goal.getScorer().getTeamCode());
        Intrinsics.checkNotNullExpressionValue(tintColor, "tint(...)");
        // The photo loads asynchronously, and the builder is returned before the load finishes.
        // Its expanded view has no scorer images until the callback runs.
        RequestBuilder<Bitmap> request = Glide.with(remoteMessageNotifier.getContext()).asBitmap().load(goal.getScorer().getImageUrl()).apply(AppRequestOptions.getSharedInstance());
        final RemoteViews remoteViews = bigView;
        final RemoteMessageNotifier notifier = remoteMessageNotifier;
        // When the photo arrives, the callback writes both images into the same RemoteViews object
        // the builder already holds as its big view. A build after that point therefore includes
        // the images.
        request.into(new BitmapTarget(new Function1<Bitmap, Unit>() {
            @Override
            public Unit invoke(Bitmap bitmap) {
                Intrinsics.checkNotNullParameter(bitmap, "it");
                remoteViews.setImageViewBitmap(ResourceIdGroupFive.scorerImage, GoalNotificationFactory.applyCircleCrop(bitmap, notifier.getContext()));
                remoteViews.setImageViewBitmap(ResourceIdGroupFive.scorerBackground, GoalNotificationFactory.applyGradientOverlay(bitmap, tintColor));
                // Without POST_NOTIFICATIONS granted, the views are
                // updated but nothing is re-posted.
                if (ContextCompat.checkSelfPermission(notifier.getContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    return Unit.INSTANCE;
                }
                // Re-post the notification now that the scorer image is in place.
                NotificationManagerCompat.from(notifier.getContext()).notify(notificationId, notificationBuilder.build());
                return Unit.INSTANCE;
            }
        }));
        return notificationBuilder;
    }

    /**
     * Applies the same parse, channel choice and views as createGoalNotification, but to the
     * passed builder. The scorer images come from the given bitmap, and a null bitmap leaves both
     * image views at their layout defaults. The isHomeTeamCode result is null-checked first, which
     * throws on null. Nothing is loaded or posted here.
     */
    public static final void updateGoalNotification(RemoteMessageNotifier remoteMessageNotifier, NotificationCompat.Builder builder, INotification pushNotification, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(remoteMessageNotifier, "<this>");
        Intrinsics.checkNotNullParameter(builder, "notificationBuilder");
        Intrinsics.checkNotNullParameter(pushNotification, "notification");
        final NotificationGoal goal = NotificationGoalMapper.parse(ScratchConfiguration.getCalendarFactory().createReader(MessageDataUtils.getString(pushNotification.getAdditionalData(), "goal")).read());
        Logger.debug("NotificationFactory", "Showing goal notification " + goal + " ");
        RemoteViews smallView = buildGoalSmallView(remoteMessageNotifier, pushNotification.getTitle(), goal);
        RemoteViews bigView = buildGoalBigView(remoteMessageNotifier, pushNotification.getTitle(), goal);
        Boolean isOwnTeamCode = TeamHelper.isHomeTeamCode(goal.getScorer().getTeamCode());
        Intrinsics.checkNotNull(isOwnTeamCode);
        builder.setChannelId(Boolean.valueOf(isOwnTeamCode.booleanValue()).booleanValue() ? "HABS_GOAL_CHANNEL_ID" : "DEFAULT_CHANNEL_ID").setSmallIcon(ResourceIdGroupThree.notificationIcon).setStyle(new NotificationCompat.DecoratedCustomViewStyle()).setCustomContentView(smallView).setCustomBigContentView(bigView);
        Color2 tintColor = remoteMessageNotifier.getTeamColorService().tint(goal.getScorer().getTeamCode());
        Intrinsics.checkNotNullExpressionValue(tintColor, "tint(...)");
        Bitmap scorerBitmap = bitmap;
        if (scorerBitmap != null) {
            bigView.setImageViewBitmap(ResourceIdGroupFive.scorerImage, createCircleBitmap(scorerBitmap, remoteMessageNotifier.getContext()));
            bigView.setImageViewBitmap(ResourceIdGroupFive.scorerBackground, createGradientBitmap(scorerBitmap, tintColor));
        }
    }

    /**
     * Draws a radial gradient in the team colour at the photo's size, with the radius equal to the
     * width and the corner radius half the width. For example, a 200x200 photo gives a 200 px
     * radius and 100 px corners, which rounds the square into a circle. Only the photo's
     * dimensions are used; its pixels are never drawn.
     */
    private static final Bitmap createGradientBitmap(Bitmap bitmap, Color2 color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        GradientDrawable drawable = ColorGradientKt.createGradientDrawable(color);
        drawable.setGradientType(1);
        drawable.setGradientRadius((float) width);
        drawable.setBounds(0, 0, width, height);
        drawable.setCornerRadius(((float) width) / 2.0f);
        // A new ARGB_8888 bitmap starts fully transparent, so the area outside the rounded shape
        // stays see-through.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
        drawable.draw(new Canvas(output));
        return output;
    }

    /**
     * Draws the photo through a circular RoundedBitmapDrawable onto a new transparent bitmap of
     * the same width and height, so the area outside the circle is left clear.
     */
    private static final Bitmap createCircleBitmap(Bitmap bitmap, Context context) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        Intrinsics.checkNotNullExpressionValue(drawable, "create(...)");
        drawable.setCircular(true);
        drawable.setBounds(0, 0, width, height);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
        drawable.draw(new Canvas(output));
        return output;
    }

    /**
     * Parses the "goal" entry of the OneSignal additional data and returns an unstarted Glide
     * request for the scorer image with the shared app options. This is the same source and
     * options that createGoalNotification loads. The caller decides when and into what target it
     * runs.
     */
    public static final RequestBuilder<Bitmap> createGoalImageRequest(RemoteMessageNotifier remoteMessageNotifier, INotification pushNotification) {
        Intrinsics.checkNotNullParameter(remoteMessageNotifier, "<this>");
        Intrinsics.checkNotNullParameter(pushNotification, "notification");
        RequestBuilder<Bitmap> request = Glide.with(remoteMessageNotifier.getContext()).asBitmap().load(NotificationGoalMapper.parse(ScratchConfiguration.getCalendarFactory().createReader(MessageDataUtils.getString(pushNotification.getAdditionalData(), "goal")).read()).getScorer().getImageUrl()).apply(AppRequestOptions.getSharedInstance());
        Intrinsics.checkNotNullExpressionValue(request, "apply(...)");
        return request;
    }

    /**
     * Holds the bindings shared by both goal layouts, so each layout must define all of these view
     * ids. The title takes the background colour of the scorer's team, and each team code takes
     * the background colour of its own team.
     */
    private static final void bindGoalViews(RemoteMessageNotifier remoteMessageNotifier, RemoteViews remoteViews, String title, NotificationGoal notificationGoal) {
        remoteViews.setTextViewText(ResourceIdGroupFive.title, title);
        remoteViews.setTextViewText(ResourceIdGroupFive.period, notificationGoal.getGame().getPeriod());
        // The goal's timestamp fills the clock view, so it shows when the goal was scored rather
        // than the live clock.
        remoteViews.setTextViewText(ResourceIdGroupFive.gameClock, notificationGoal.getTimestamp());
        remoteViews.setTextColor(ResourceIdGroupFive.title, remoteMessageNotifier.getTeamColorService().background(notificationGoal.getScorer().getTeamCode()).getIntValue());
        NotificationTeam awayTeam = notificationGoal.getAwayTeam();
        remoteViews.setTextViewText(ResourceIdGroupFive.awayGoals, String.valueOf(awayTeam.getGoals()));
        remoteViews.setTextViewText(ResourceIdGroupFive.awayCode, awayTeam.getCode());
        remoteViews.setTextColor(ResourceIdGroupFive.awayCode, remoteMessageNotifier.getTeamColorService().background(awayTeam.getCode()).getIntValue());
        NotificationTeam homeTeam = notificationGoal.getHomeTeam();
        remoteViews.setTextViewText(ResourceIdGroupFive.homeGoals, String.valueOf(homeTeam.getGoals()));
        remoteViews.setTextViewText(ResourceIdGroupFive.homeCode, homeTeam.getCode());
        remoteViews.setTextColor(ResourceIdGroupFive.homeCode, remoteMessageNotifier.getTeamColorService().background(homeTeam.getCode()).getIntValue());
    }
}
