/*
 * Declares the view side of the event list screen: the calls a presenter uses to show events,
 * progress, error banners, the empty state and an expired session, and to reset the view or load
 * invites.
 */
package com.dranotix.tickets.eventlist;

import com.dranotix.tickets.customui.ErrorBannerHelper;
import com.dranotix.tickets.customui.TmxSnackbar;
import com.dranotix.tickets.event_tickets.EventsData;

import java.util.List;

import kotlin.jvm.functions.Function0;

interface TmxEventListContract {

    /**
     * Has two displayData overloads and two displayErrorBanner overloads; the banner overloads
     * take either an error type with a title resource or explicit text, timing, button and color.
     */
    interface View {

        void displayData(List<TmxEventListModel.EventInfo> eventInfoList);

        void displayData(EventsData data);

        void displayProgress(boolean value);

        void displayErrorBanner(ErrorBannerHelper.ErrorType errorType, int titleResId, boolean refresh, Function0<kotlin.Unit> listener);

        void displayErrorBanner(String title, String error, double autoDismissDelaySeconds, TmxSnackbar.ButtonType buttonType, int color);

        void displayEmptyScreen();

        void reportError(boolean quietMode);

        void reset();

        void loadInvites(boolean quietMode);

        void showExpiredSession();

    }
}
