package app.tracking3;

import app.analytics2.AnalyticEvent;

/**
 * Entry point for analytics events; purchases also carry an amount.
 */
public interface AnalyticsTracker {

  /** Emit an analytic event. */
  void track(AnalyticEvent event);

  /** Emit an analytic event of purchase. */
  void trackPurchase(AnalyticEvent event, Double purchase, Long creditAmount);
}
