/*
 * Tab screen contract that exposes the team tab's roster, stats and standings child view-models.
 */
package app.team;

import app.header.HeaderViewModel;
import app.home.TabScreen;
import app.roster.ContainerSection;
import app.standings3.StandingsHeaderViewModel;

public interface TeamViewModels extends TabScreen {
    StandingsHeaderViewModel getStandingsViewModel();
    ContainerSection getRosterViewModel();
    HeaderViewModel getStatsViewModel();
}
