/*
 * Calendar tab that fills its header and grid from a component factory, passes lifecycle and
 * listener calls on to them, and supplies the tab title, icon tag and screen tracking. The grid
 * and header are cast to CalendarPresenter and GameHeaderPresenter, so the factory must return
 * those types or the casts throw.
 */
package app.calendar2;

import app.analytics2.AnalyticsEvents;
import app.button.ResultHandler;
import app.constants.LocalizedStringKey;
import app.game.GameHeaderPresenter;
import app.game.GameViewModel;
import app.route.Route;
import app.tracking3.AnalyticsTracker;
import app.viewmodel2.Tag;

import id.ImageResource;
import localization.LocalizedStringSource;
import te.ComponentFactory;

/**
 * Calendar tab screen, made of a header and a grid.
 */
public class CalendarTab extends CalendarContentBase {

  private final LocalizedStringSource calendarSource;
  private final AnalyticsTracker analytics;

  CalendarTab(LocalizedStringSource calendarSource,
              AnalyticsTracker analytics,
              ComponentFactory componentFactory) {
    this.calendarSource = calendarSource;
    this.analytics = analytics;

    // This runs after the superclass constructor has built the bridge, and build applies header
    // and grid in one transaction.
    newBuilder()
      .withHeader(componentFactory.create(GameViewModel.class))
      .withGrid(componentFactory.create(CalendarState.class))
      .build();
  }

  @Override public void refresh() {
    ((CalendarPresenter) getGrid()).onResume();
    ((GameHeaderPresenter) getHeader()).onStart();
  }

  /**
   * The same listener goes to both children, as user settings for the grid and as the activity for
   * the header.
   */
  public void setListener(CalendarListener userSettings) {
    ((CalendarPresenter) getGrid()).setUserSettings(userSettings);
    ((GameHeaderPresenter) getHeader()).setActivity(userSettings);
  }

  @Override public Tag getTabEvent() {
    return ImageResource.TAB_ICON_CALENDAR;
  }

  @Override public String getTabTitle() {
    return calendarSource.getString(LocalizedStringKey.TAB_CALENDAR_TITLE);
  }

  @Override public boolean isTabHidden() {
    return false;
  }

  /**
   * Logs the screen view first, then refreshes the grid before the header.
   */
  @Override public void trackScreen() {
    analytics.track(AnalyticsEvents.screenViewed("Calendar"));
    ((CalendarPresenter) getGrid()).refresh();
    ((GameHeaderPresenter) getHeader()).refresh();
  }

  @Override public void navigateTo(Route route) {
  }

  @Override
  public void attachView(ResultHandler listener) {
    setListener((CalendarListener) listener);
  }

}
