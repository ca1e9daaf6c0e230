/*
 * Declares the texts, tracking identifiers and view binding that a bell centre presenter supplies.
 */
package app.feed3;

public interface BellCenterPresenter {
    String getHeaderText();
    String getFooterText();
    String getEmptyText();
    String getTrackingId();
    String getAnalyticsPage();
    void attachView(BellCenterView view);
}
