/*
 * A TablesModel that reports analytics when the stats it receives start with a tappable header.
 * The header's title is sent as a team-standings section view, and the set of titles already sent
 * keeps repeats from being tracked again for the life of the handler.
 */
package app.standings3;

import app.analytics2.AnalyticsEvents;
import app.recycler.CellModel;
import app.recycler.CellType;
import app.recycler.SectionModel;
import app.recycler.TabModel;
import app.stats.PlayerStatsSummary;
import app.tracking3.AnalyticsTracker;
import util.ListUtils;

import java.util.HashSet;
import java.util.Set;

public class TappableHeaderHandler extends TablesModel {

    private final AnalyticsTracker eventSink;

    /**
     * Titles already tracked; entries are never removed, so each title is tracked at most once per
     * handler.
     */
    private final Set seenTitles = new HashSet<>();

    public TappableHeaderHandler(final AnalyticsTracker eventSink) {
        super();
        this.eventSink = eventSink;
    }

    /**
     * Tracks a section view once per title when the first cell of the first section is a tappable header.
     */
    @Override
    public void onTablesChanged(PlayerStatsSummary stats) {
        // Both checks guard the get(0) calls below: an empty stats list, or an empty first
        // section, returns without tracking.
        if (ListUtils.isNotEmpty(stats.getStats()) && ListUtils.isNotEmpty(((SectionModel) stats.getStats().get(0)).getCells())) {
            final CellModel firstCellModel = (CellModel) ((SectionModel) stats.getStats().get(0)).getCells().get(0);

            if (firstCellModel.getCellType() == CellType.TAPPABLE_HEADER) {
                // A tappable header's component is cast to TabModel to read its title.
                final String title = ((TabModel)firstCellModel.getCellComponent()).getTitle();

                // For successive titles "A", "A", "B", two events are sent: one for "A", then one
                // for "B".
                if (!seenTitles.contains(title)) {
                    seenTitles.add(title);
                    eventSink.track(AnalyticsEvents.teamStandingsSectionViewed(title));
                }
            }
        }
    }
}
