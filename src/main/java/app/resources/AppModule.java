/*
 * Builds the app's single injection context: a lazily created, thread-safe singleton that, when
 * configured, sits under AppScope, binds one provider for AudioFocusManager and maps each
 * injectable activity, fragment, view and controller class to the injector that fills its fields.
 * Every injector receives this context. Some of them, such as the BaseActivity and
 * BaseDeeplinkActivity injectors, call back into it through getInjector to run the injector of
 * another class, so the map built here is shared state they rely on at injection time. getInstance
 * refuses to re-enter itself while the instance is still being constructed.
 */
package app.resources;

import app.audio.AudioFocusManager;
import audio.AudioFocusManagerProvider;
import app.calendar.CalendarTabPresenter;
import app.challenges.ui.ChallengesDeeplinkHandler;
import app.challenges.ui.DailyQuizRulesLauncher;
import challenges.PostGameQuizActivityMembersInjector;
import challenges.PunctualQuizActivityMembersInjector;
import connections.Club1909LoginActivityMembersInjector;
import connections.MyConnectionsActivityMembersInjector;
import app.deeplink.CustomContentDeeplinkHandler;
import debug.DebugActivityMembersInjector;
import dialogs.AppModeSwitchDialogFragmentMembersInjector;
import dialogs.AppRatingDialogFragmentMembersInjector;
import dialogs.BaseBottomSheetDialogFragmentMembersInjector;
import dialogs.BaseDialogFragmentMembersInjector;
import dialogs.Club1909LoginDialogFragmentMembersInjector;
import dialogs.Club1909TermsOfUseDialogFragmentMembersInjector;
import dialogs.ConfirmationDialogFragmentMembersInjector;
import dialogs.TextDialogFragmentMembersInjector;
import deeplink.EventDeeplinkHandler;
import feed.FeedPanelMembersInjector;
import app.feed.FeedView;
import feed.FeedViewMembersInjector;
import feed.MainActivityMembersInjector;
import app.gamedetails.GameDetailsInjector;
import htmlpage.HTMLPageActivityMembersInjector;
import app.news.NewsActivityNavigator;
import app.news.NewsArticleNavigator;
import notifications.DeepLinkRouterInjector;
import notifications.NotificationContextInjector;
import notifications.RemoteMessageNotifier;
import onboarding.OnboardingActivityMembersInjector;
import playerdetails.PlayerDetailsListActivityMembersInjector;
import predictor.PredictorActivityMembersInjector;
import settings.SettingsActivityMembersInjector;
import staticpage.StaticPageActivityMembersInjector;
import app.tickets2.AuthenticatedFlowNavigator;
import app.tickets2.MyTicketsNavigator;
import app.tickets2.PurchaseNavigator;
import tickets.PurchaseTicketsTabEventsActivityMembersInjector;
import tickets.TicketsTabViewMembersInjector;
import app.video2.VideosActivityMembersInjector;
import app.ui.WebViewMembersInjector;

import com.dordetro.app.BaseActivity;
import com.dordetro.app.BaseDeeplinkActivity;
import com.dordetro.app.BaseTicketmasterActivity;
import com.dordetro.app.DordetroApplication;
import com.dordetro.app.calendar.CalendarTabViewController;
import com.dordetro.app.challenges.ChallengesActivity;
import com.dordetro.app.challenges.DailyQuizRulesActivity;
import com.dordetro.app.challenges.PostGameQuizActivity;
import com.dordetro.app.challenges.PunctualQuizActivity;
import com.dordetro.app.challenges.predictor.PredictorActivity;
import com.dordetro.app.common.WebViewActivity;
import com.dordetro.app.common.dialog.AppModeSwitchDialogFragment;
import com.dordetro.app.common.dialog.AppRatingDialogFragment;
import com.dordetro.app.common.dialog.BaseBottomSheetDialogFragment;
import com.dordetro.app.common.dialog.BaseDialogFragment;
import com.dordetro.app.common.dialog.Club1909LoginDialogFragment;
import com.dordetro.app.common.dialog.Club1909TermsOfUseDialogFragment;
import com.dordetro.app.common.dialog.ConfirmationDialogFragment;
import com.dordetro.app.common.dialog.TextDialogFragment;
import com.dordetro.app.connections.Club1909LoginActivity;
import com.dordetro.app.connections.MyConnectionsActivity;
import com.dordetro.app.customcontent.CustomContentDetailsActivity;
import com.dordetro.app.debug.DebugActivity;
import com.dordetro.app.event.EventActivity;
import com.dordetro.app.gamedetails.GameDetailsActivity;
import com.dordetro.app.htmlpage.HTMLPageActivity;
import com.dordetro.app.main.MainActivity;
import com.dordetro.app.main.MoreTabViewController;
import com.dordetro.app.news.NewsActivity;
import com.dordetro.app.news.NewsArticleActivity;
import com.dordetro.app.notifications.DeepLinkRouterActivity;
import com.dordetro.app.onboarding.OnboardingActivity;
import com.dordetro.app.playerdetails.PlayerDetailsListActivity;
import com.dordetro.app.settings.SettingsActivity;
import com.dordetro.app.staticpage.StaticPageActivity;
import com.dordetro.app.ticketmaster.MyTicketsActivity;
import com.dordetro.app.ticketmaster.PurchaseActivity;
import com.dordetro.app.ticketmaster.TMAuthenticatedFlowActivity;
import com.dordetro.app.tickets.PurchaseTicketsTabEventsActivity;
import com.dordetro.app.tickets.TicketTabViewController;
import com.dordetro.app.videos.VideosActivity;

import injection.InjectionContext;
import keys.TypeKey;
import qualifier.Qualifier;
import scopes.Scopes;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Inherits from InjectionContext the registration calls used in configure and the getInstance and
 * getInjector lookups that the injectors make through the context they were constructed with.
 */
public final class AppModule extends InjectionContext {

    /**
     * volatile so a thread that reads a non-null value on the unlocked first check also sees a
     * fully constructed object, which the double-checked locking in getInstance depends on.
     */
    private static volatile AppModule instance;
    /**
     * Set once, by the first thread that constructs the instance, and not reset in this class; it
     * lets getInstance tell a nested call made during construction apart from a normal first call.
     */
    private static AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Returns the one AppModule, creating it on first use. Example: threads A and B both see null;
     * A takes the lock, flips the flag, then builds and publishes the instance; B then gets the
     * lock, sees a non-null value on the second check and returns it without constructing.
     */
    public static AppModule getInstance() {
        if (instance == null) {
            synchronized (AppModule.class) {
                if (instance == null) {
                    // The lock is reentrant, so a call made from inside new AppModule() on the
                    // same thread gets here with instance still null; the flag is already true,
                    // compareAndSet fails and the call throws instead of building a second
                    // context.
                    if (!initializing.compareAndSet(false, true)) {
                        throw new IllegalStateException("Scope.get() cannot be called while initializing. For example: check for any Scope.get().inject(this) in objects provided by configurators");
                    }
                    // Assigned only after construction returns, so until then other threads see
                    // null and wait on the lock.
                    instance = new AppModule();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private AppModule() {}

    // Sets the parent scope, registers the bindings and the member injectors of each injectable class.
    @Override
    protected void configure() {

        // Links this context under the AppScope singleton; none of the keys requested by the
        // injectors in these files is bound in this method.
        setParent(AppScope.getInstance());
        // AudioFocusManager is the only binding declared in this method. TypeKey.of(...) builds the
        // key in the same form the injectors pass to b.j when they resolve a field type.
        bindProvider(Arrays.asList(new TypeKey<?>[]{TypeKey.of(AudioFocusManager.class)}), new AudioFocusManagerProvider(), true, Scopes.defaultScope());

        // Each line maps the class whose instances get injected to the injector that fills them.
        // The injector's name need not match the key (CalendarTabViewController is served by
        // CalendarTabPresenter, MoreTabViewController by FeedPanelMembersInjector), so look a
        // class up here rather than by name.
        registerInjector(DailyQuizRulesActivity.class, new DailyQuizRulesLauncher(this));
        // This injector delegates to the BaseActivity entry, which in turn delegates to the
        // BaseTicketmasterActivity entry; both lookups happen when inject runs, not when the
        // injectors are built, so those entries must exist by then but need not come earlier in
        // this list.
        registerInjector(BaseDeeplinkActivity.class, new BaseDeeplinkActivityMembersInjector(this));
        registerInjector(NewsArticleActivity.class, new NewsArticleNavigator(this));
        registerInjector(MyTicketsActivity.class, new MyTicketsNavigator(this));
        registerInjector(PostGameQuizActivity.class, new PostGameQuizActivityMembersInjector(this));
        registerInjector(Club1909LoginDialogFragment.class, new Club1909LoginDialogFragmentMembersInjector(this));
        registerInjector(CalendarTabViewController.class, new CalendarTabPresenter(this));
        registerInjector(PlayerDetailsListActivity.class, new PlayerDetailsListActivityMembersInjector(this));
        registerInjector(Club1909LoginActivity.class, new Club1909LoginActivityMembersInjector(this));
        registerInjector(MyConnectionsActivity.class, new MyConnectionsActivityMembersInjector(this));
        registerInjector(BaseBottomSheetDialogFragment.class, new BaseBottomSheetDialogFragmentMembersInjector(this));
        registerInjector(Club1909TermsOfUseDialogFragment.class, new Club1909TermsOfUseDialogFragmentMembersInjector(this));
        // Replacing or removing this entry also changes injection for BaseDeeplinkActivity, whose
        // injector fetches this one by class.
        registerInjector(BaseActivity.class, new BaseActivityMembersInjector(this));
        registerInjector(MoreTabViewController.class, new FeedPanelMembersInjector(this));
        registerInjector(StaticPageActivity.class, new StaticPageActivityMembersInjector(this));
        registerInjector(TextDialogFragment.class, new TextDialogFragmentMembersInjector(this));
        registerInjector(TicketTabViewController.class, new TicketsTabViewMembersInjector(this));
        registerInjector(PunctualQuizActivity.class, new PunctualQuizActivityMembersInjector(this));
        registerInjector(OnboardingActivity.class, new OnboardingActivityMembersInjector(this));
        registerInjector(DordetroApplication.class, new DordetroApplicationMembersInjector(this));
        registerInjector(AppModeSwitchDialogFragment.class, new AppModeSwitchDialogFragmentMembersInjector(this));
        registerInjector(CustomContentDetailsActivity.class, new CustomContentDeeplinkHandler(this));
        // Reached from the BaseActivity injector after it fills its own fields, so every
        // BaseActivity injection also sets ticketmasterService.
        registerInjector(BaseTicketmasterActivity.class, new BaseTicketmasterActivityMembersInjector(this));
        registerInjector(DebugActivity.class, new DebugActivityMembersInjector(this));
        registerInjector(AppRatingDialogFragment.class, new AppRatingDialogFragmentMembersInjector(this));
        registerInjector(SettingsActivity.class, new SettingsActivityMembersInjector(this));
        registerInjector(PurchaseActivity.class, new PurchaseNavigator(this));
        registerInjector(ChallengesActivity.class, new ChallengesDeeplinkHandler(this));
        registerInjector(BaseDialogFragment.class, new BaseDialogFragmentMembersInjector(this));
        registerInjector(TMAuthenticatedFlowActivity.class, new AuthenticatedFlowNavigator(this));
        registerInjector(PredictorActivity.class, new PredictorActivityMembersInjector(this));
        registerInjector(NewsActivity.class, new NewsActivityNavigator(this));
        registerInjector(EventActivity.class, new EventDeeplinkHandler(this));
        registerInjector(MainActivity.class, new MainActivityMembersInjector(this));
        registerInjector(VideosActivity.class, new VideosActivityMembersInjector(this));
        registerInjector(HTMLPageActivity.class, new HTMLPageActivityMembersInjector(this));
        registerInjector(FeedView.class, new FeedViewMembersInjector(this));
        registerInjector(PurchaseTicketsTabEventsActivity.class, new PurchaseTicketsTabEventsActivityMembersInjector(this));
        registerInjector(RemoteMessageNotifier.class, new NotificationContextInjector(this));
        registerInjector(WebViewActivity.class, new WebViewMembersInjector(this));
        registerInjector(GameDetailsActivity.class, new GameDetailsInjector(this));
        registerInjector(ConfirmationDialogFragment.class, new ConfirmationDialogFragmentMembersInjector(this));
        registerInjector(DeepLinkRouterActivity.class, new DeepLinkRouterInjector(this));
    }
}
