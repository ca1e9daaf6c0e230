/*
 * Sends each analytic event to two sinks, a state controller and an event tracker, choosing a
 * screen path or a general path by the event's name. Purchases take a separate path that passes
 * the purchase amount to both sinks.
 */
package app.tracking3;

import app.analytics2.AnalyticEvent;
import logging.Logger;
import app.state.AbstractStateController;
import app.tracking.EventTracker;

public class AnalyticsTrackerImpl implements AnalyticsTracker {

  /**
   * The tag attached to every log line this class writes.
   */
  private static final String TAG = "t8.b";

  private final AbstractStateController eventSender;
  private final EventTracker purchaseSink;

  AnalyticsTrackerImpl(AbstractStateController eventSender, EventTracker purchaseSink) {
    this.eventSender = eventSender;
    this.purchaseSink = purchaseSink;
  }

  private void trackEvent(AnalyticEvent event) {
    Logger.i(TAG, "Tracking event: " + event);
    eventSender.updateMapEntry(event.getName(), event.getProperties());
    purchaseSink.trackEvent(event.getNormalizedName(), event.getNormalizedProperties());
  }

  /**
   * Unlike trackEvent, this keys the state controller by the normalized name. It logs the "Screen
   * Name" property, which must be a String or absent, in which case it logs "null".
   */
  private void trackScreen(AnalyticEvent event) {
    final var screenName = (String) event.getProperties().get("Screen Name");
    Logger.i(TAG, "Tracking screen: " + screenName);
    eventSender.updateMapEntry(event.getNormalizedName(), event.getProperties());
    purchaseSink.trackEvent(event.getNormalizedName(), event.getNormalizedProperties());
  }

  @Override
  public void track(AnalyticEvent event) {
    // This is an exact, case-sensitive match on the raw name, and any other name takes the general
    // path.
    if ("Screen Viewed".equals(event.getName())) {
      trackScreen(event);
    } else {
      trackEvent(event);
    }
  }

  @Override
  public void trackPurchase(AnalyticEvent event, Double purchase, Long creditAmount) {
    Logger.i(TAG, "Tracking purchase event: " + event);
    eventSender.updateWithMap(purchase, event.getProperties());
    purchaseSink.logEvent(purchase, event.getNormalizedProperties());
  }
}
