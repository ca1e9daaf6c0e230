package app.home;

import app.route.Route;
import app.button.ObservableView;
import app.calendar2.CalendarContent;
import app.feed3.FeedViewState;
import app.moretab.MoreTabModel;
import app.navigation.PageModel;
import app.team.TeamViewModels;
import app.tickets.TicketsScreenViewModel;

/**
 * Model behind the home screen's tabs and onboarding flow.
 */
public interface HomeViewModel extends ObservableView {

    FeedViewState getFeedTab();

    CalendarContent getCalendarTab();

    MoreTabModel getMoreTab();

    TeamViewModels getTeamTab();

    TicketsScreenViewModel getTicketTab();

    boolean shouldDisplayOnboarding();

    PageModel getOnboardingViewModel();

    /**
     * Index into the controller's tab list: feed, team, tickets, calendar, more.
     */
    void setCurrentTab(int i);

    void onClubLoginResult(Route route);

    /** A route handed back to the home screen (a dialog's or a closed screen's result) ends here. */
    @Override
    default void navigateTo(Route route) {
        onClubLoginResult(route);
    }

}
