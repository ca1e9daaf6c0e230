/*
 * Drives a paged onboarding flow. It works out which pages the user has not yet seen, builds a
 * screen model for every page, and advances through the pending pages as buttons are pressed. Seen
 * pages are persisted as a string set under "onboardingViewedPagesKey", so every page that is left
 * is recorded and is skipped on the next launch. Button actions are callback objects that route
 * through static helpers into showPage, which marks the page, fires analytics, and either moves on
 * or finishes through the attached view. The club and ticketing logins share one cancellable
 * subscription field, and a return to the foreground re-emits the current page on
 * pageChangeEvents.
 */
package app.navigation;

import te.ComponentFactory;
import ticketing2.TicketProvider;

import app.analytics2.AnalyticEvent;
import app.analytics2.AnalyticsEvents;

import app.sso.BaseAuthenticationState;
import app.sso.LoggedState;

import app.ui.cell.ToggleCell;

import app.club.ClubViewState;
import app.club.GuestViewModel;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.StatefulObservable;

import app.config2.AppConfig;

import consent.ConsentSettings;
import consent.ConsentStore;

import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;

import app.events2.ValidatedPairEventHandler;

import app.model.game.GameFeedCard;
import app.model.game.MockGameFeedCard;

import app.obrera.ObreRaViewModel;

import id.ImageResource;

import com.dralanor.scratch.core.applicationstate.ApplicationState;
import com.dralanor.scratch.core.applicationstate.ApplicationStateProvider;

import app.deeplink2.LocaleUtils;

import localization.LocalizedStringSource;

import app.card.AcceptSkipScreenModel;
import app.card.CardsScreen;
import app.card.CardsScreenModel;
import app.card.CardsScreenModelImpl;
import app.card.CardsViewModel;
import app.card.DemoScreenModel;
import app.card.DemoScreenModelImpl;
import app.card.LoginScreen;
import app.card.LoginScreenModel;
import app.card.LoginScreenModelImpl;
import app.card.LoginViewModel;
import app.card.NotificationViewModel;
import app.card.PlayerScreenModel;
import app.card.SkipScreenModel;
import app.card.SponsorViewModel;
import app.card.SponsorScreen;

import app.preferences.PreferenceStore;

import ref.WeakRef;

import app.remote.RemoteService;

import app.route.Route;

import app.settings.SettingsManager;

import com.annimon.stream.Stream;

import util.StringUtils;

import app.tracking3.AnalyticsTracker;

import analytics.AnalyticsEventTrigger;

import app.button.ImageSource;
import app.button.MessageSink;
import app.button.ResultHandler;

import app.webview.WebViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Extends BasePageModel, whose edit()/apply() builder and getters such as getClub1909Page,
 * getTitle and getEventSource hold the page state that this class reads and updates.
 */
public class OnboardingPresenter extends BasePageModel {
    /**
     * Token of the running login stream. It is set when the login stream is subscribed and again
     * from inside the login callbacks.
     */
    private SCRATCHObservable.CancellableToken subscription;
    /**
     * Weak holder for the attached view. Every view call first checks get() for null and does
     * nothing more when it is null.
     */
    private WeakRef<PageView> view = new WeakRef<>();
    /**
     * Available pages not yet viewed, in ascending position order. It is filled once in the
     * constructor and never changed afterwards, so page indices stay stable for the life of the
     * presenter.
     */
    private final List<TabPage> pendingPages = new ArrayList<>();
    /**
     * Re-emits the current page each time the app returns to the foreground. It is also exposed
     * through getObservable.
     */
    private final StatefulObservable<TabPage> pageChangeEvents = new StatefulObservable<>(true);
    /**
     * Last logged state delivered to the club login callback. It starts as NOT_LOGGED_IN and is
     * read by handleRoute. The ticketing login never updates it.
     */
    private LoggedState loginState = LoggedState.NOT_LOGGED_IN;
    private final AnalyticsTracker analyticsTracker;
    private final ComponentFactory viewFactory;
    private final SettingsManager notificationSettings;
    private final AppConfig configProvider;
    private final PreferenceStore settingsStore;
    private final LocalizedStringSource localizer;
    private final ConsentSettings featureFlags;
    private final RemoteService loginService;
    /**
     * Names of pages already shown, as TabPage.name(). It is a mutable copy of the stored set and
     * is written back in full after each change.
     */
    private final Set<String> viewedPages;
    private final ConsentStore tourController;

    /**
     * The order of steps matters. viewedPages is read first, migration then rewrites it, and only
     * then is the pending list computed, so a legacy completed flag is already turned into viewed
     * entries when pages are chosen.
     */
    OnboardingPresenter(AnalyticsTracker analyticsTracker, ComponentFactory viewFactory, SettingsManager notificationSettings, AppConfig configProvider, PreferenceStore settingsStore, LocalizedStringSource localizer, ConsentSettings featureFlags, RemoteService loginService, ConsentStore tourController, ApplicationStateProvider appState) {
        this.analyticsTracker = analyticsTracker;
        this.viewFactory = viewFactory;
        this.notificationSettings = notificationSettings;
        this.configProvider = configProvider;
        this.settingsStore = settingsStore;
        this.localizer = localizer;
        this.featureFlags = featureFlags;
        this.loginService = loginService;
        // Copies the stored set into a new HashSet so it can be changed here. An absent key yields
        // an empty set, which leaves every available page pending.
        this.viewedPages = new HashSet(settingsStore.getStringSet("onboardingViewedPagesKey", Collections.emptySet()));
        this.tourController = tourController;
        migrateLegacyOnboardingState();
        loadPendingPages();
        // When every page has been viewed, WELCOME is used as a placeholder. WELCOME is absent
        // from the empty pending list, so the index set below becomes -1 and the page count 0.
        TabPage currentPage = this.pendingPages.isEmpty() ? TabPage.WELCOME : this.pendingPages.get(0);

        // skip(1) drops the first emitted state and the filter keeps only FOREGROUND, so only
        // later returns to the foreground re-publish the page to observers.
        appState.getStateObservable().skip(1).filter(state -> isForeground((ApplicationState) state)).subscribe(new ValidatedPairEventHandler<ApplicationState, OnboardingPresenter>(getEventSource(), this) {

            @Override
            protected void handleValidated(ApplicationState phase, OnboardingPresenter presenter) {
                onForeground(phase, presenter);
            }

            protected void onForeground(ApplicationState ignored, OnboardingPresenter presenter) {
                // Pushes the page currently held by the base model, which may have moved on since
                // construction, not the starting page computed above.
                getPageChangeEvents(presenter).notifyEvent(OnboardingPresenter.this.getCurrentPage());
            }
        });
        // Builds the whole model in one edit. Every page model is created up front whether or not
        // it is pending, while the page count covers pending pages only: with five available pages
        // and two viewed, numberOfPages is 3.
        edit().
                setNumberOfPages(pendingPages.size()).
                setCurrentPageIndex(indexOfPage(currentPage)).
                setCurrentPage(currentPage).
                setTitle(ComponentFactory.createTextStyleWithAction(localizer.getString(getPageTitleKey(currentPage)).toUpperCase(), ThemeColors.white)).
                setWelcomePage(buildWelcomePage()).
                setFeedPage(buildFeedPage()).
                setSeldeZaPage(buildSeldeZaPage()).
                setClub1909Page(buildClubPage()).
                setTicketmasterPage(buildTicketmasterPage()).
                setNotificationsPage(buildNotificationPage()).
                setCentreBellPage(buildCentreBellPage()).
                setAnalyticsPage(buildAnalyticsPage()).
                apply();
    }

    /**
     * Static bridge used by the club login callback to reach the private state handler.
     */
    static void dispatchClubLoginState(OnboardingPresenter presenter, BaseAuthenticationState state) {
        presenter.handleClubLoginState(state);
    }

    /**
     * Used by the notification accept button. It calls onCreate2 on the attached view, if there is
     * one.
     */
    private void dismissView() {
        PageView view = this.view.get();
        if (view == null) {
            return;
        }
        view.onCreate2();
    }

    /**
     * Cancels and clears the shared login token. A second call with no token does nothing.
     */
    private void cancelLoginSubscription() {
        if (this.subscription != null) {
            this.subscription.cancel();
            this.subscription = null;
        }
    }

    /**
     * Tracks the tap before checking for a view, so the event is sent even when no view is
     * attached. It cancels any running login so that only one subscription is live, flags the
     * login button as loading, and then listens for authentication states from the club provider.
     */
    private void startClubLogin() {
        this.analyticsTracker.track(AnalyticsEvents.onboardingClub1909Login());
        PageView view = this.view.get();
        if (view == null) {
            return;
        }
        view.onDestroy2();
        cancelLoginSubscription();
        // Sets the loading flag with true. handleClubLoginState or handleRoute later call it with
        // false.
        ComponentFactory.setNegatedFlag(getClub1909Page().getLoginButton().getLoadingState(), true);
        // skip(1) ignores the first state emitted on subscribe, so only states after this attempt
        // reach the handler. The returned token is kept for cancellation by later logins, by
        // onDetach or by handleRoute.
        this.subscription = this.loginService.fetch(TicketProvider.CLUB_1909_AX2).skip(1).subscribe(new ValidatedPairEventHandler<BaseAuthenticationState, OnboardingPresenter>(getEventSource(), this) {

            @Override
            protected void handleValidated(BaseAuthenticationState state, OnboardingPresenter presenter) {
                onPair(state, presenter);
            }

            protected void onPair(BaseAuthenticationState state, OnboardingPresenter presenter) {
                // Stores the handler's own token, then records the logged state before handling
                // the state, so handleRoute always sees the latest club result.
                presenter.setLoginSubscription(presenter, this.getSubscription2());
                presenter.setLoginState(presenter, state.getLoggedState());
                presenter.dispatchClubLoginState(presenter, state);
            }
        });
    }

    /**
     * Static bridge for the club login button's callback.
     */
    static void onClubLoginClicked(OnboardingPresenter presenter) {
        presenter.startClubLogin();
    }

    /**
     * Static bridge for the club sign-up button's callback.
     */
    static void onClubRegisterClicked(OnboardingPresenter presenter) {
        presenter.openClubRegistration();
    }

    /**
     * Records the answer. Accepting enables analytics in settings, while declining leaves that
     * setting untouched. Either way the flow advances past ANALYTICS.
     */
    private void onAnalyticsChoice(boolean accepted) {
        this.analyticsTracker.track(AnalyticsEvents.onboardingAnalyticsAnswered(accepted));
        if (accepted) {
            this.notificationSettings.setAnalyticsEnabled(Boolean.TRUE);
        }
        showPage(TabPage.ANALYTICS);
    }

    /**
     * Converts the old single completed flag into per-page entries. When the flag is set, every
     * available page except TOGGLE_CENTRE_BELL is marked viewed, the set is saved and the old key
     * is removed, so this runs at most once. For example, with WELCOME, FEED and
     * TOGGLE_CENTRE_BELL available, only TOGGLE_CENTRE_BELL stays pending.
     */
    private void migrateLegacyOnboardingState() {
        if (this.settingsStore.getBoolean("onboardingCompletedKey", false)) {
            // Clearing first discards any stored entries, so the result depends only on which
            // pages are available now.
            this.viewedPages.clear();
            for (TabPage page : getOnboardingPages()) {
                if (page != TabPage.TOGGLE_CENTRE_BELL) {
                    this.viewedPages.add(page.name());
                }
            }
            this.settingsStore.putStringSet("onboardingViewedPagesKey", this.viewedPages);
            this.settingsStore.remove("onboardingCompletedKey");
        }
    }

    /**
     * Callers pass the page being left, not the destination. showPage then picks the next pending
     * page.
     */
    static void goToPage(OnboardingPresenter presenter, TabPage page) {
        presenter.showPage(page);
    }

    static void dispatchTicketmasterLoginState(OnboardingPresenter presenter, BaseAuthenticationState state) {
        presenter.handleTicketmasterLoginState(state);
    }

    /**
     * Returns all enum values in declaration order, minus any page that isPageAvailable rejects.
     * loadPendingPages re-sorts them by position.
     */
    private List<TabPage> getOnboardingPages() {
        return Stream.
                of(TabPage.values()).
                filter(page -> isPageAvailable(page)).
                toList();
    }

    /**
     * Header for the centre bell demo: a toggle cell with two logos, a club view state from
     * viewFactory, and an upper-cased localized title.
     */
    private ObreRaViewModel buildCentreBellHeader() {
        ToggleCell.Builder toggleCell = ToggleCell.builder().
                setBackgroundColor(ThemeColors.steelBlue).
                setLeftImage(ComponentFactory.createResourceImageFromIcon(ImageResource.HABS_LOGO_COLOR)).
                setRightImage(ComponentFactory.createResourceImageFromIcon(ImageResource.BELL_CENTRE_LOGO_WHITE));

        // The factory is asked for GuestViewModel. The cast throws ClassCastException if the
        // factory returns something that is not a ClubViewState.
        ClubViewState clubState = (ClubViewState) this.viewFactory.create(GuestViewModel.class);
        return ObreRaViewModel.builder().
                setModeSelectionSwitch(toggleCell.build()).
                setClub1909Balance(clubState).
                setBackgroundColor(ThemeColors.backgroundWhite).
                setTitleLabel(ComponentFactory.createTextStyleTrue(this.localizer.getString(LocalizedStringKey.FEED_BELL_CENTER_TITLE).toUpperCase())).
                build();
    }

    /**
     * Static accessor that lets the skip callbacks track events through the supplied presenter.
     */
    static AnalyticsTracker getAnalyticsTracker(OnboardingPresenter presenter) {
        return presenter.analyticsTracker;
    }

    /**
     * Feed page. Each of the two card images switches between French and English assets through
     * its own LocaleUtils.isFrenchRegion check.
     */
    private CardsScreenModel buildFeedPage() {
        return CardsScreenModelImpl.builder().
                setNextButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_NEXT_BUTTON).toUpperCase(), createFeedNextAction())).
                setTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_FEED_MAIN_TITLE))).
                setSubTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_FEED_SUBTITLE))).
                setFirstCard(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_FEED_CARD_1_FR : ImageResource.ONBOARDING_FEED_CARD_1_EN)).
                setSecondCard(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_FEED_CARD_2_FR : ImageResource.ONBOARDING_FEED_CARD_2_EN)).
                build();
    }

    /**
     * Static bridge for the ticketing login button's callback.
     */
    static void onTicketmasterLoginClicked(OnboardingPresenter presenter) {
        presenter.startTicketmasterLogin();
    }

    /**
     * Accept button on the analytics page. It passes true to setAnalyticsChoice.
     */
    private action.Action createAnalyticsAcceptAction() {
        // Each CallbackAction is built with this presenter and receives it back in invoke, so its
        // body works through that argument and the static helpers.
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.setAnalyticsChoice(presenter, true);
            }
        };
    }

    /**
     * Four demo images in fixed order for the centre bell page.
     */
    private List<ImageSource> buildCentreBellDemoButtons() {
        return Arrays.asList(
                ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_BELL_CENTER_BUTTON_DEMO_1),
                ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_BELL_CENTER_BUTTON_DEMO_2),
                ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_BELL_CENTER_BUTTON_DEMO_3),
                ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_BELL_CENTER_BUTTON_DEMO_4));
    }

    /**
     * Notification page. Accept goes to dismissView, while skip tracks a declined answer and
     * advances. Each of the three images follows the French-region check.
     */
    private PlayerScreenModel buildNotificationPage() {
        return NotificationViewModel.builder().
                setAcceptButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_ACCEPTED_BUTTON).toUpperCase(), createAcceptNotificationsAction())).
                setSkipButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_SKIP_BUTTON), createNotificationSkipAction())).
                setTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_NOTIFICATION_MAIN_TITLE))).
                setSubTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_NOTIFICATION_SUBTITLE))).
                setNotificationImageTop(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_NOTIFICATION_TOP_FR : ImageResource.ONBOARDING_NOTIFICATION_TOP_EN)).
                setNotificationImageMiddle(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_NOTIFICATION_MIDDLE_FR : ImageResource.ONBOARDING_NOTIFICATION_MIDDLE_EN)).
                setNotificationImageBottom(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_NOTIFICATION_BOTTOM_FR : ImageResource.ONBOARDING_NOTIFICATION_BOTTOM_EN)).
                build();
    }

    /**
     * Next button on the centre bell page. It advances past TOGGLE_CENTRE_BELL and, when that is
     * the last pending page, finishes onboarding.
     */
    private action.Action createCentreBellToggleAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.goToPage(presenter, TabPage.TOGGLE_CENTRE_BELL);
            }
        };
    }

    /**
     * Club page. The login row, sign-up and skip buttons each get their own callback. The login
     * row's loading state is what the club login methods and handleRoute toggle.
     */
    private LoginScreenModel buildClubPage() {
        return LoginScreenModelImpl.builder().
                setLoginButton(ComponentFactory.createNamedRow(this.localizer.getString(LocalizedStringKey.CLUB1909_LOGIN).toUpperCase(), createClubLoginButtonAction())).
                setSignUpButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.CLUB1909_REGISTER), createClubRegisterAction())).
                setSkipButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_SKIP_BUTTON), createClubSkipAction())).
                setTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_CLUB_1909_MAIN_TITLE))).
                setSubTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_CLUB_1909_SUBTITLE))).
                setClubLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.CLUB_1909_LOGO)).
                setPlayerImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_CLUB_PLAYER)).
                build();
    }

    /**
     * Maps a page to its title key. WELCOME, and any page not listed, falls to the default welcome
     * title.
     */
    private LocalizedStringKey getPageTitleKey(TabPage page) {
        switch (page) {
            case FEED:
                return LocalizedStringKey.ONBOARDING_FEED_TITLE;
            case NOTIFICATIONS:
                return LocalizedStringKey.ONBOARDING_NOTIFICATION_TITLE;
            case CLUB_1909:
                return LocalizedStringKey.ONBOARDING_CLUB_1909_TITLE;
            case PLAY_BY_PLAY:
                return LocalizedStringKey.ONBOARDING_PLAY_BY_PLAY_TITLE;
            case TICKETMASTER:
                return LocalizedStringKey.ONBOARDING_TICKETING_TITLE;
            case TOGGLE_CENTRE_BELL:
                return LocalizedStringKey.ONBOARDING_CENTRE_BELL_TITLE;
            case ANALYTICS:
                return LocalizedStringKey.ONBOARDING_ANALYTICS_TITLE;
            default:
                return LocalizedStringKey.ONBOARDING_WELCOME_TITLE;
        }
    }

    /**
     * Analytics page. Both buttons end in onAnalyticsChoice, differing only in the boolean passed.
     */
    private SkipScreenModel buildAnalyticsPage() {
        return AcceptSkipScreenModel.builder().
                setAcceptButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_ACCEPTED_BUTTON).toUpperCase(), createAnalyticsAcceptAction())).
                setSkipButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_SKIP_BUTTON), createAnalyticsSkipAction())).
                setTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_ANALYTICS_MAIN_TITLE))).
                setSubTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_ANALYTICS_SUBTITLE))).
                setPlayerImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_ANALYTICS_PLAYER)).
                build();
    }

    /**
     * Next button on the play-by-play page. It advances past PLAY_BY_PLAY.
     */
    private action.Action createSeldeZaAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.goToPage(presenter, TabPage.PLAY_BY_PLAY);
            }
        };
    }

    /**
     * Core step of the flow. The argument is the page being left: it is marked viewed and tracked,
     * then the next pending page becomes current with its index and title, and past the last page
     * onboarding finishes instead. Example: with pending [WELCOME, FEED, NOTIFICATIONS],
     * showPage(FEED) finds index 1 and next index 2, so NOTIFICATIONS becomes current.
     * showPage(NOTIFICATIONS) has no next page and finishes.
     */
    private void showPage(TabPage currentPage) {
        // Recorded before navigating, so the page is persisted as viewed even when onboarding
        // finishes or no view is attached.
        markPageViewed(currentPage);
        trackPageView(indexOfPage(currentPage), currentPage);
        TabPage nextPage = getNextPage(currentPage);
        if (nextPage != null) {
            setCurrentPage(nextPage);
            setCurrentPageIndex(indexOfPage(nextPage));
            updateTitle(nextPage);
            return;
        }
        finishOnboarding();
    }

    /**
     * ANALYTICS is dropped only while featureFlags reports enabled. Every other page is always
     * available.
     */
    private boolean isPageAvailable(TabPage page) {
        return !this.featureFlags.isEnabled() || page != TabPage.ANALYTICS;
    }

    private static boolean isForeground(ApplicationState phase) {
        return phase == ApplicationState.FOREGROUND;
    }

    /**
     * Orders pages by ascending position. Positions 3 and 1 give 2, so the page with position 1
     * sorts first.
     */
    private static int comparePages(TabPage left, TabPage right) {
        return left.position - right.position;
    }

    /**
     * Club skip button. It tracks the skip, then advances past CLUB_1909.
     */
    private action.Action createClubSkipAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                getAnalyticsTracker(presenter).track(AnalyticsEvents.onboardingClub1909Skipped());
                presenter.goToPage(presenter, TabPage.CLUB_1909);
            }
        };
    }

    /**
     * Adding a name that is already present leaves the set unchanged, but the whole set is still
     * written back.
     */
    private void markPageViewed(TabPage page) {
        this.viewedPages.add(page.name());
        this.settingsStore.putStringSet("onboardingViewedPagesKey", this.viewedPages);
    }

    /**
     * Ends onboarding by handing the view a route from AnalyticsEventTrigger.create(). Without a
     * view nothing happens here, although showPage has already saved the page as viewed.
     */
    private void finishOnboarding() {
        ResultHandler view = this.view.get();
        if (view == null) {
            return;
        }
        view.finishWithRoute(AnalyticsEventTrigger.create());
    }

    /**
     * Club sign-up button. It goes to openClubRegistration and does not advance the flow.
     */
    private action.Action createClubRegisterAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.onClubRegisterClicked(presenter);
            }
        };
    }

    /**
     * Works from the position in pendingPages. A page that is not pending has index -1, so its
     * next page is the first pending one. Example: with three pending pages, index 2 gives
     * nextIndex 3, which is past the last index 2, so the result is null.
     */
    private TabPage getNextPage(TabPage page) {
        int nextIndex = indexOfPage(page) + 1;
        return nextIndex <= this.pendingPages.size() - 1 ? this.pendingPages.get(nextIndex) : null;
    }

    /**
     * Skip button on the analytics page. It passes false to setAnalyticsChoice.
     */
    private action.Action createAnalyticsSkipAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.setAnalyticsChoice(presenter, false);
            }
        };
    }

    /**
     * Ticketing login button. It goes to startTicketmasterLogin.
     */
    private action.Action createTicketmasterLoginAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.onTicketmasterLoginClicked(presenter);
            }
        };
    }

    /**
     * Notification skip button.
     */
    private action.Action createNotificationSkipAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                // Skipping counts as a declined notifications answer before the flow moves on.
                getAnalyticsTracker(presenter).track(AnalyticsEvents.onboardingNotificationsAnswered(false));
                presenter.goToPage(presenter, TabPage.NOTIFICATIONS);
            }
        };
    }

    /**
     * LOGGED_IN and NOT_LOGGED_IN clear the button's loading flag, while any other state leaves it
     * set. Only LOGGED_IN advances past the club page and ends the subscription, so after
     * NOT_LOGGED_IN the subscription keeps delivering states.
     */
    private void handleClubLoginState(BaseAuthenticationState state) {
        if (state.getLoggedState() == LoggedState.LOGGED_IN || state.getLoggedState() == LoggedState.NOT_LOGGED_IN) {
            ComponentFactory.setNegatedFlag(getClub1909Page().getLoginButton().getLoadingState(), false);
        }
        if (state.getLoggedState() == LoggedState.LOGGED_IN) {
            showPage(TabPage.CLUB_1909);
            // Cancelled after showPage, so no further club states are handled once login succeeds.
            cancelLoginSubscription();
        }
    }

    /**
     * Same rules as the club handler, applied to the ticketing page and its button.
     */
    private void handleTicketmasterLoginState(BaseAuthenticationState state) {
        if (state.getLoggedState() == LoggedState.LOGGED_IN || state.getLoggedState() == LoggedState.NOT_LOGGED_IN) {
            ComponentFactory.setNegatedFlag(getTicketmasterPage().getLoginButton().getLoadingState(), false);
        }
        if (state.getLoggedState() == LoggedState.LOGGED_IN) {
            showPage(TabPage.TICKETMASTER);
            cancelLoginSubscription();
        }
    }

    /**
     * Ticketing page. The login row's label reuses the CLUB1909_LOGIN string.
     */
    private LoginScreen buildTicketmasterPage() {
        return LoginViewModel.builder().
                setLoginButton(ComponentFactory.createNamedRow(this.localizer.getString(LocalizedStringKey.CLUB1909_LOGIN).toUpperCase(), createTicketmasterLoginAction())).
                setSkipButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_SKIP_BUTTON), createTicketmasterSkipAction())).
                setTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_TICKETMASTER_MAIN_TITLE))).
                setSubTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_TICKETMASTER_SUBTITLE))).
                setTopTicket(ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_TICKET_TOP)).
                setBottomTicket(ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_TICKET_BOTTOM)).
                build();
    }

    /**
     * Same sequence as the club login, except that the view is bound to the provider instead of
     * receiving onDestroy2, and the callback does not update loginState.
     */
    private void startTicketmasterLogin() {
        this.analyticsTracker.track(AnalyticsEvents.onboardingTicketmasterLogin());
        PageView view = this.view.get();
        if (view == null) {
            return;
        }
        TicketProvider provider = TicketProvider.TICKETMASTER_ARCHTICS;
        view.bind(provider);
        cancelLoginSubscription();
        ComponentFactory.setNegatedFlag(getTicketmasterPage().getLoginButton().getLoadingState(), true);
        // skip(1) again ignores the first state emitted on subscribe. The token is stored for
        // cancellation.
        this.subscription = this.loginService.fetch(provider).skip(1).subscribe(new ValidatedPairEventHandler<BaseAuthenticationState, OnboardingPresenter>(getEventSource(), this) {

            @Override
            protected void handleValidated(BaseAuthenticationState state, OnboardingPresenter presenter) {
                onPair(state, presenter);
            }

            protected void onPair(BaseAuthenticationState state, OnboardingPresenter presenter) {
                presenter.setLoginSubscription(presenter, this.getSubscription2());
                presenter.dispatchTicketmasterLoginState(presenter, state);
            }
        });
    }

    /**
     * The index is the left page's position in pendingPages. Leaving the first pending page, index
     * 0, also fires onboardingStarted. FEED, PLAY_BY_PLAY and TOGGLE_CENTRE_BELL add their own
     * display event, while other pages add none.
     */
    private void trackPageView(int index, TabPage currentPage) {
        AnalyticEvent event;
        switch (currentPage) {
            case FEED:
                event = AnalyticsEvents.onboardingFeedDisplayed();
                break;
            case PLAY_BY_PLAY:
                event = AnalyticsEvents.onboardingSeldeZaDisplayed();
                break;
            case TOGGLE_CENTRE_BELL:
                event = AnalyticsEvents.onboardingCentreBellDisplayed();
                break;
            default:
                event = null;
                break;
        }
        if (index == 0) {
            this.analyticsTracker.track(AnalyticsEvents.onboardingStarted());
        }
        if (event != null) {
            this.analyticsTracker.track(event);
        }
    }

    /**
     * Returns -1 for pages that are not pending, such as viewed or unavailable ones.
     */
    private int indexOfPage(TabPage page) {
        return this.pendingPages.indexOf(page);
    }

    /**
     * Keeps the available pages whose names are not in viewedPages, then sorts them so that the
     * flow order follows position rather than enum declaration order.
     */
    private void loadPendingPages() {
        for (TabPage page : getOnboardingPages()) {
            if (!this.viewedPages.contains(page.name())) {
                this.pendingPages.add(page);
            }
        }
        Collections.sort(this.pendingPages, (left, right) -> comparePages(left, right));
    }

    /**
     * Rewrites the existing title model in place with the upper-cased localized title, in white.
     */
    private void updateTitle(TabPage page) {
        ComponentFactory.setTextAndAction(getTitle(), this.localizer.getString(getPageTitleKey(page)).toUpperCase(), ThemeColors.white);
    }

    /**
     * Static accessor used by the foreground handler to publish the current page.
     */
    static StatefulObservable getPageChangeEvents(OnboardingPresenter presenter) {
        return presenter.pageChangeEvents;
    }

    /**
     * Start button on the welcome page. It advances past WELCOME.
     */
    private action.Action createWelcomeStartAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.goToPage(presenter, TabPage.WELCOME);
            }
        };
    }

    /**
     * Centre bell demo page. The game card comes from viewFactory for MockGameFeedCard and is cast
     * to GameFeedCard, which throws ClassCastException if the factory returns another type.
     */
    private DemoScreenModel buildCentreBellPage() {
        return DemoScreenModelImpl.builder().
                setBackgroundImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_CENTRE_BELL_BACKGROUND)).
                setCentreBellLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.ONBOARDING_CENTRE_BELL_LOGO)).
                setTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_CENTRE_BELL_MAIN_TITLE))).
                setSubTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_CENTRE_BELL_SUBTITLE))).
                setDemoCardTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_CENTRE_BELL_DEMO_CARD_TITLE).toUpperCase())).
                setDemoImages(buildCentreBellDemoButtons()).
                setInstructions(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_CENTRE_BELL_INSTRUCTIONS))).
                setNextButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_END_OVERVIEW_BUTTON).toUpperCase(), createCentreBellToggleAction())).
                setHeader(buildCentreBellHeader()).
                setDordetroFeedGameViewModel((GameFeedCard) this.viewFactory.create(MockGameFeedCard.class)).
                build();
    }

    /**
     * Written only by the club login callback.
     */
    static void setLoginState(OnboardingPresenter presenter, LoggedState state) {
        presenter.loginState = state;
    }

    /**
     * Club login row. It goes to startClubLogin.
     */
    private action.Action createClubLoginButtonAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.onClubLoginClicked(presenter);
            }
        };
    }

    /**
     * Ticketing skip button. It tracks the skip, then advances past TICKETMASTER.
     */
    private action.Action createTicketmasterSkipAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                getAnalyticsTracker(presenter).track(AnalyticsEvents.onboardingTicketmasterSkipped());
                presenter.goToPage(presenter, TabPage.TICKETMASTER);
            }
        };
    }

    /**
     * Overwrites the field without cancelling any token already stored there.
     */
    static void setLoginSubscription(OnboardingPresenter presenter, SCRATCHObservable.CancellableToken loginSubscription) {
        presenter.subscription = loginSubscription;
    }

    /**
     * Static bridge for the notification accept callback.
     */
    static void dismissViewFromAction(OnboardingPresenter presenter) {
        presenter.dismissView();
    }

    /**
     * Welcome page. The sponsor logo uses the default resource image.
     */
    private SponsorScreen buildWelcomePage() {
        return SponsorViewModel.builder().
                setNextButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_START_BUTTON).toUpperCase(), createWelcomeStartAction())).
                setTeamLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.HABS_LOGO_COLOR)).
                setTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_WELCOME_MAIN_TITLE))).
                setPoweredBy(ComponentFactory.createTextStyleTrue(this.localizer.getString(LocalizedStringKey.POWERED_BY))).
                setSponsorLogo(ComponentFactory.createResourceImageDefault()).
                build();
    }

    /**
     * Static bridge for both analytics buttons.
     */
    static void setAnalyticsChoice(OnboardingPresenter presenter, boolean accepted) {
        presenter.onAnalyticsChoice(accepted);
    }

    /**
     * Next button on the feed page. It advances past FEED.
     */
    private action.Action createFeedNextAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.goToPage(presenter, TabPage.FEED);
            }
        };
    }

    /**
     * Play-by-play page. Each of the four cards picks a French or English asset with its own
     * region check.
     */
    private CardsScreen buildSeldeZaPage() {
        return CardsViewModel.builder().
                setNextButton(ComponentFactory.createNamedButtonAction(this.localizer.getString(LocalizedStringKey.ONBOARDING_NEXT_BUTTON).toUpperCase(), createSeldeZaAction())).
                setTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_PLAY_BY_PLAY_MAIN_TITLE))).
                setSubTitle(ComponentFactory.createTextStyle(this.localizer.getString(LocalizedStringKey.ONBOARDING_PLAY_BY_PLAY_SUBTITLE))).
                setFirstCard(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_PBP_CARD_1_FR : ImageResource.ONBOARDING_PBP_CARD_1_EN)).
                setSecondCard(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_PBP_CARD_2_FR : ImageResource.ONBOARDING_PBP_CARD_2_EN)).
                setThirdCard(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_PBP_CARD_3_FR : ImageResource.ONBOARDING_PBP_CARD_3_EN)).
                setFourthCard(ComponentFactory.createResourceImageFromIcon(LocaleUtils.isFrenchRegion(this.localizer) ? ImageResource.ONBOARDING_PBP_CARD_4_FR : ImageResource.ONBOARDING_PBP_CARD_4_EN)).
                build();
    }

    /**
     * Tracks the sign-up, then opens a web view on the register URL for the current region, titled
     * with the register string. Without a view only the tracking happens.
     */
    private void openClubRegistration() {
        this.analyticsTracker.track(AnalyticsEvents.onboardingClub1909SignUp());
        ResultHandler view = (ResultHandler) this.view.get();
        if (view == null) {
            return;
        }
        view.openWebView(WebViewModel.buildParams(this.configProvider.getRegisterUrl(LocaleUtils.isFrenchRegion(this.localizer)), this.localizer.getString(LocalizedStringKey.CLUB1909_REGISTER), false));
    }

    /**
     * Notification accept button. Unlike skip, it neither tracks an answer nor advances the flow
     * here.
     */
    private action.Action createAcceptNotificationsAction() {
        return new action.CallbackAction<OnboardingPresenter>(this) {

            @Override
            protected void invoke(OnboardingPresenter source) {
                execute(source);
            }

            protected void execute(OnboardingPresenter presenter) {
                presenter.dismissViewFromAction(presenter);
            }
        };
    }

    /**
     * Cancels any running login so that no login callback reaches this presenter after detach.
     */
    @Override
    public void onDetach() {
        cancelLoginSubscription();
    }

    @Override
    public void handleRoute(Route route) {
        String param = route.getParam("onboardingResult");
        if (StringUtils.isNotEmpty(param) && param.equals("onboardingResultClub1909LoginPage") && this.loginState == LoggedState.NOT_LOGGED_IN) {
            ComponentFactory.setNegatedFlag(getClub1909Page().getLoginButton().getLoadingState(), false);
            cancelLoginSubscription();
        }
    }

    @Override
    public void onStart() {
        this.analyticsTracker.track(AnalyticsEvents.onboardingNotificationsAnswered(true));
        this.notificationSettings.resetNotificationSettings();
        this.tourController.reset();
        showPage(TabPage.NOTIFICATIONS);
    }

    @Override
    public void onStop() {
        this.tourController.reset();
        showPage(TabPage.NOTIFICATIONS);
    }

    @Override
    public SCRATCHObservable getObservable() {
        return this.pageChangeEvents;
    }

    /**
     * Always false, whatever page is shown.
     */
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Replaces the weak wrapper. The view object itself is not held strongly here.
     */
    public void setView(PageView view) {
        this.view = new WeakRef(view);
    }

    @Override
    public void attachView(ResultHandler handler) {
        this.setView((PageView) handler);
    }

    /**
     * Does nothing. The page models are built once in the constructor.
     */
    @Override
    public void refresh() {
    }
}
