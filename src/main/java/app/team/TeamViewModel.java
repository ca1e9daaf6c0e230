/*
 * Team tab screen model that owns three child view-models (roster, stats, standings) and feeds all
 * of them from one data source. The constructor creates the children through the component
 * factory, stores them in one builder transaction, then subscribes to the source's data stream,
 * and each result is pushed to all three children. refresh asks the source to reload.
 * onTabSelected and onResult wire the tab's TeamEvent into roster and stats, and deactivate stops
 * all three children. The children are read back through the base getters and cast to presenter
 * types, so the factory's objects must implement those types.
 */
package app.team;

import app.button.ResultHandler;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.header.HeaderViewModel;
import app.header.TeamStatsPresenter;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.roster.ContainerSection;
import app.roster.RosterPresenter;
import app.route.Route;
import app.standings3.StandingsPresenter;
import app.standings3.StandingsHeaderViewModel;
import app.tracking3.AnalyticsTracker;
import app.viewmodel2.Tag;
import app.constants.LocalizedStringKey;
import id.ImageResource;
import localization.LocalizedStringSource;
import te.ComponentFactory;

public class TeamViewModel extends TeamViewModelBase {
    private final LocalizedStringSource stringProvider;
    private final AnalyticsTracker tracker;
    private final DataSource dataSource;

    TeamViewModel(ComponentFactory viewModelFactory, LocalizedStringSource stringProvider, AnalyticsTracker tracker, ResourceFactory dataFactory) {
        this.stringProvider = stringProvider;
        this.tracker = tracker;
        // The source starts empty, and refresh asks it to load through refreshIfNeeded.
        dataSource = dataFactory.createEmptySource();
        newBuilder()
                .withRosterViewModel(viewModelFactory.create(ContainerSection.class))
                .withStatsViewModel(viewModelFactory.create(HeaderViewModel.class))
                .withStandingsViewModel(viewModelFactory.create(StandingsHeaderViewModel.class))
                .apply();
        // Subscribing after apply() means the handler's getters already return the stored children
        // when a result arrives.
        subscribeToData();
    }

    private void subscribeToData() {
        dataSource.data().subscribe(new ValidatedPairEventHandler<ResultState, TeamViewModel>(getEventStream(), this) {
            @Override
            protected void handleValidated(ResultState data, TeamViewModel targetViewModel) {
                applyResult(data, targetViewModel);
            }

            // Each result goes to stats, then standings, then roster. A child that is not the cast
            // presenter type throws ClassCastException here.
            protected void applyResult(ResultState result, TeamViewModel viewModel) {
                ((TeamStatsPresenter) viewModel.getStatsViewModel())
                        .onTeamDataChanged(result);
                ((StandingsPresenter) viewModel.getStandingsViewModel())
                        .onTeamsLoaded(result);
                ((RosterPresenter) viewModel.getRosterViewModel())
                        .onLineupLoaded(result);
            }
        });
    }

    @Override
    public void deactivate() {
        ((RosterPresenter) getRosterViewModel()).onStop();
        ((TeamStatsPresenter) getStatsViewModel()).onTitleDismissed();
        ((StandingsPresenter) getStandingsViewModel()).deactivate();
    }

    @Override
    public void onRouteChanged(Route route) {
        // no-op
    }

    @Override
    public Tag getTabEvent() {
        return ImageResource.TAB_ICON_TEAM;
    }

    @Override
    public String getTabTitle() {
        return stringProvider.getString(LocalizedStringKey.TAB_TEAM_TITLE);
    }

    @Override
    public boolean isTabHidden() {
        return false;
    }

    /**
     * Standings gets no listener; only roster and stats report back to the TeamEvent.
     */
    public void onTabSelected(TeamEvent event) {
        ((RosterPresenter) getRosterViewModel()).setListener(event);
        ((TeamStatsPresenter) getStatsViewModel()).setTeamDataListener(event);
    }

    @Override
    public void refresh() {
        dataSource.refreshIfNeeded(getEventStream());
    }

    @Override
    public void onResult(ResultHandler data) {
        // Any ResultHandler that is not a TeamEvent fails this cast with ClassCastException.
        onTabSelected((TeamEvent) data);
    }
}
