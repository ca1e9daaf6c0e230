/*
 * Drives the home screen. It holds five tab models and swaps the feed tab between a team feed and
 * a venue feed when the arena changes or when the app-mode dialog returns a result. onStart and
 * onStop set the active flag, which decides whether a newly shown feed is retained and started.
 * The same lifecycle calls renew or cancel the subscription to profile data. Profile results
 * arrive on the UI scheduler and open the app-mode dialog for a logged-in user who has not
 * accepted the terms. The view is held weakly, so callbacks that arrive with no view attached
 * return early.
 */
package app.home;

import app.analytics2.AnalyticsEvents;
import app.button.Outcome;
import app.button.ResultHandler;
import app.calendar2.CalendarContent;
import app.deeplink2.AppMode;
import app.deeplink2.NotificationViewModel;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.feed3.AbstractFeedPresenter;
import app.feed3.BaseFeedViewState;
import app.feed3.BellCenterViewModel;
import app.feed3.DordetroFeedViewModel;
import app.moretab.MoreTabModel;
import app.navigation.PageModel;
import app.remote.RemoteService;
import app.repository.DataSource;
import app.repository.ResourceFactory;
import app.route.Route;
import app.team.TeamViewModels;
import app.tickets.TicketsScreenViewModel;
import app.tracking3.AnalyticsTracker;

import com.dralanor.scratch.core.event.SubscriptionGroup;

import analytics.AnalyticsEventTrigger;

import profile.ProfileResponse;

import util.StringUtils;

import te.ComponentFactory;

import ref.WeakRef;

import java.util.ArrayList;
import java.util.List;

public class HomeController extends BaseHomeViewModel implements AbstractFeedPresenter.ArenaToggleListener {

    private final ComponentFactory injector;
    private final NotificationViewModel uiScheduler;
    private final AnalyticsTracker analytics;
    private RemoteService remoteService;
    private final DordetroFeedViewModel teamPresenter;
    private final DataSource dataSource;
    /**
     * Starts empty, so handleData, onArenaChanged and the toast part of onClubLoginResult do
     * nothing until attachView is called.
     */
    private WeakRef viewRef = new WeakRef();
    /**
     * Created lazily the first time venue mode is shown, and reused after that.
     */
    private BellCenterViewModel feedPresenter;

    /**
     * Replaced on every onStart, and cancelled by both onStop and cancel.
     */
    private SubscriptionGroup dataSubscription = new SubscriptionGroup();

    /**
     * Holds the tab objects in this order: feed, team, ticket, calendar, more. currentTabIndex
     * indexes this list. Entries are captured at construction, so a later setFeedTab does not
     * change entry 0.
     */
    private List tabs = new ArrayList();
    private int currentTabIndex = 0;
    /**
     * Makes sure remoteService.start runs only on the first onStart.
     */
    private boolean firstRun = true;
    private boolean active = true;

    HomeController(ComponentFactory componentFactory, ResourceFactory resourceFactory, NotificationViewModel scheduler, AnalyticsTracker analyticsTracker, RemoteService remoteServiceParam) {
        injector = componentFactory;
        uiScheduler = scheduler;
        analytics = analyticsTracker;
        remoteService = remoteServiceParam;
        // The team presenter must exist before the builder below, because it becomes the initial
        // feed tab.
        teamPresenter = createTeamPresenter();
        PageModel onboardingViewModel = componentFactory.create(PageModel.class);

        newBuilder()
                .withFeedTab(teamPresenter)
                .withTeamTab(componentFactory.create(TeamViewModels.class))
                .withTicketTab(componentFactory.create(TicketsScreenViewModel.class))
                .withCalendarTab(componentFactory.create(CalendarContent.class))
                .withMoreTab(componentFactory.create(MoreTabModel.class))
                .withOnboardingViewModel(onboardingViewModel)
                .withShouldDisplayOnboarding(onboardingViewModel.getNumberOfPages() > 0)
                .apply();

        // These reads come after apply, so they return the values just put through the builder.
        tabs.add(getFeedTab());
        tabs.add(getTeamTab());
        tabs.add(getTicketTab());
        tabs.add(getCalendarTab());
        tabs.add(getMoreTab());

        dataSource = resourceFactory.createWrappedSource();
    }

    private DordetroFeedViewModel createTeamPresenter() {
        DordetroFeedViewModel dordetroFeedPresenter = injector.create(DordetroFeedViewModel.class);
        dordetroFeedPresenter.setArenaListener(this);
        return dordetroFeedPresenter;
    }

    /**
     * The handler receives dataSubscription and this controller, and forwards each ResultState to
     * dispatchData. Cancelling that group in onStop or cancel is tied to this subscription.
     */
    private void subscribeToData() {
        dataSource
                .data()
                .observeOn(uiScheduler)
                .subscribe(new ValidatedPairEventHandler<ResultState, HomeController>(dataSubscription, this) {
                    @Override
                    protected void handleValidated(ResultState data, HomeController controller) {
                        HomeController.dispatchData(controller, data);
                    }
                });
    }

    /**
     * Release the team feed first so only the venue feed stays retained. Retain and resume depend
     * on active, but the refresh always runs. Nothing happens when the venue feed already shows.
     */
    private void showBellCentreMode() {
        // Comparing by identity stops a repeated switch from releasing the presenters again and
        // from tracking a second analytics event.
        if (getFeedTab() == feedPresenter) {
            return;
        }
        teamPresenter.release();
        teamPresenter.stop();

        if (feedPresenter == null) {
            feedPresenter = createFeedPresenter();
        }
        if (active) {
            feedPresenter.retain();
            feedPresenter.start();
        }
        feedPresenter.refreshFeed();
        setFeedTab(feedPresenter);
        // Tracks the switch from the home club to the main venue. showDordetroMode tracks the
        // reverse.
        analytics.track(AnalyticsEvents.appSwitched("Home Club", "Main Venue"));
    }

    private void showDordetroMode() {
        if (getFeedTab() == teamPresenter) {
            return;
        }
        // The venue presenter is released only if it was ever created. The team presenter always
        // exists, because the constructor creates it.
        BaseFeedViewState baseFeedViewState = this.feedPresenter;
        if (baseFeedViewState != null) {
            baseFeedViewState.release();
            this.feedPresenter.stop();
        }
        if (active) {
            teamPresenter.retain();
            teamPresenter.start();
        }
        teamPresenter.refreshFeed();
        setFeedTab(teamPresenter);
        analytics.track(AnalyticsEvents.appSwitched("Main Venue", "Home Club"));
    }

    private void handleData(ResultState resultState) {
        ProfileResponse user = (ProfileResponse) resultState.getData();
        HomeView view = (HomeView) viewRef.get();
        if (view == null) {
            return;
        }

        // The dialog opens only for a non-null, logged-in user whose terms are not yet accepted.
        // For example, a logged-in user with terms accepted returns here.
        if (null == user || !user.isLoggedIn() || user.isTermsOfUseAccepted()) {
            return;
        }

        view.showAppModeDialog(AnalyticsEventTrigger.dialogTrigger());

    }

    /**
     * A static entry point that the anonymous handler in subscribeToData calls with the validated
     * controller.
     */
    static void dispatchData(HomeController controller, ResultState data) {
        controller.handleData(data);
    }

    private BellCenterViewModel createFeedPresenter() {
        BellCenterViewModel feedPresenter = injector.create(BellCenterViewModel.class);
        feedPresenter.setArenaListener(this);
        return feedPresenter;
    }

    @Override
    public void onStop() {
        // Clearing active means a mode switch while stopped updates the feed tab but does not
        // retain or start its presenter.
        active = false;
        dataSubscription.cancel();
    }

    @Override
    public void onClubLoginResult(Route route) {
        String onClickRoute = route.getParam("appModeSwitchDialogResult");
        // Only the two dialog results switch modes. Any other value, or a missing parameter,
        // leaves the feed as it is.
        if (onClickRoute != null) {
            if (onClickRoute.equals("appModeDordetro")) {
                showDordetroMode();
            } else if (onClickRoute.equals("appModeBellCentre")) {
                showBellCentreMode();
            }
        }

        ((TabScreen) tabs.get(this.currentTabIndex)).handleRoute(route);

        ResultHandler resultHandler = (HomeView) viewRef.get();
        if (resultHandler == null) {
            return;
        }

        String toastMessageType = route.getParam("toastMessageType");
        String toastMessageTitle = route.getParam("toastMessageTitle");
        String toastMessageBody = route.getParam("toastMessageBody");

        // A toast is shown only when the first segment is "toastMessage" and the type, title and
        // body are all non-empty.
        if (
                "toastMessage".equals(route.getFirstSegment()) &&
                        StringUtils.isNotEmpty(toastMessageType) &&
                        StringUtils.isNotEmpty(toastMessageTitle) &&
                        StringUtils.isNotEmpty(toastMessageBody)) {
            resultHandler.showMessage(Outcome.valueOf(toastMessageType), toastMessageTitle, toastMessageBody);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Ends the profile subscription as well as the bindings, so no data is delivered after
        // cancel.
        dataSubscription.cancel();
    }

    public boolean isPreloadEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        active = true;
        // A fresh group is needed because onStop cancelled the previous one.
        dataSubscription = new SubscriptionGroup();
        if (firstRun) {
            firstRun = false;
            remoteService.start();
        }
        subscribeToData();
    }

    @Override
    public void onArenaChanged(AppMode mode) {
        HomeView view = (HomeView) viewRef.get();
        // Arena changes are ignored while no view is attached.
        if (view == null) {
            return;
        }

        // Any mode other than BELL_CENTRE selects the team feed.
        if (mode == AppMode.BELL_CENTRE) {
            showBellCentreMode();
        } else {
            showDordetroMode();
        }
    }

    @Override
    public void setCurrentTab(int selectedPosition) {
        // The index is not checked here. It is used later in onClubLoginResult to look up a tab in
        // tabs.
        this.currentTabIndex = selectedPosition;
    }

    public void attachView(HomeView view) {
        this.viewRef = new WeakRef(view);
    }

    @Override
    public void attachView(ResultHandler view) {
        attachView((HomeView) view);
    }
}
