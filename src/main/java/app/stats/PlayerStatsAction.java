/*
 * Hidden table view model that sends one analytics event: the constructor fixes columns and the
 * delimiter and highlight indices, and refresh passes the current target to the tracker the first
 * time only.
 */
package app.stats;

import app.analytics2.AnalyticEvent;
import app.tracking3.AnalyticsTracker;

import java.util.List;

public class PlayerStatsAction extends TableViewModel {
  private boolean executed = false;
  private final AnalyticsTracker dispatcher;
  private AnalyticEvent target;

  public PlayerStatsAction(AnalyticsTracker dispatcher, AnalyticEvent target, List columns, Integer bottomDelimiterIndex, Integer highlightIndex) {
    this.dispatcher = dispatcher;
    this.target = target;
    edit()
      .withColumns(columns)
      .withSpecialRowBottomDelimiterIndex(bottomDelimiterIndex)
      .withHabsRowHighlightIndex(highlightIndex)
      .withHidden(true)
      .apply();
  }

  public void setTarget(AnalyticEvent target) {
    this.target = target;
  }

  // Tracks the event only on the first refresh.
  @Override
  public void refresh() {
    if (!executed) {
      // Set before the null check, so a refresh with no target uses up the single send and later
      // targets are never tracked.
      executed = true;
      if (target != null) {
        dispatcher.track(target);
      }
    }
  }
}
