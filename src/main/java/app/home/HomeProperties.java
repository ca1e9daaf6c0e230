/*
 * Declares the seven field keys under which BaseHomeViewModel stores its tabs and onboarding data.
 * Each key records a field name, a getter name, a setter name and a value type. propertyFields
 * collects all seven and passes them to DirtyTrackedModel through the constructor.
 */
package app.home;

import app.calendar2.CalendarContent;
import app.feed3.FeedViewState;
import app.moretab.MoreTabModel;
import app.navigation.PageModel;
import app.team.TeamViewModels;
import app.tickets.TicketsScreenViewModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class HomeProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<FeedViewState> feedTab = new NamedFieldKey<>("feedTab", "getFeedTab", "setFeedTab", FeedViewState.class);

    public static final NamedFieldKey<TeamViewModels> teamTab = new NamedFieldKey<>("teamTab", "getTeamTab", "setTeamTab", TeamViewModels.class);

    public static final NamedFieldKey<TicketsScreenViewModel> ticketTab = new NamedFieldKey<>("ticketTab", "getTicketTab", "setTicketTab", TicketsScreenViewModel.class);

    public static final NamedFieldKey<CalendarContent> calendarTab = new NamedFieldKey<>("calendarTab", "getCalendarTab", "setCalendarTab", CalendarContent.class);

    public static final NamedFieldKey<MoreTabModel> moreTab = new NamedFieldKey<>("moreTab", "getMoreTab", "setMoreTab", MoreTabModel.class);

    /**
     * The getter name has no "get" prefix, which matches the shouldDisplayOnboarding method in
     * BaseHomeViewModel.
     */
    public static final NamedFieldKey<Boolean> shouldDisplayOnboarding = new NamedFieldKey<>("shouldDisplayOnboarding", "shouldDisplayOnboarding", "setShouldDisplayOnboarding", Boolean.class);

    public static final NamedFieldKey<PageModel> onboardingViewModel = new NamedFieldKey<>("onboardingViewModel", "getOnboardingViewModel", "setOnboardingViewModel", PageModel.class);

    /**
     * An unmodifiable list in declaration order. A new key reaches DirtyTrackedModel only if it is
     * added here.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(feedTab, teamTab, ticketTab, calendarTab, moreTab, shouldDisplayOnboarding, onboardingViewModel));

    /**
     * autoFork and readOnly are passed through unchanged, together with the shared key list.
     */
    public HomeProperties(BaseHomeViewModel model, boolean autoFork, boolean readOnly) {
        super(model, autoFork, readOnly, propertyFields);
    }
}
