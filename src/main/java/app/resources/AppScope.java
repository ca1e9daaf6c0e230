package app.resources;

import app.model.game.MockGameFeedCard;
import app.model.game.MockGameFeedCardProvider;
import app.model.game.GameFeedCard;
import app.model.game.LiveGameFeedCardProvider;

import feed.FeedItem;
import feed.PoweredByFeedItemProvider;

import app.feed3.ArenaViewModel;
import app.feed3.ArenaViewModelFactory;
import app.feed3.TeamFeedViewModel;
import app.feed3.TeamFeedProvider;
import app.feed3.FeedCardItem;
import app.feed3.FeedCardFactory;

import app.dossier.feed.CarouselView;
import app.dossier.feed.CustomFeedFactory;

import app.videocard.VideoCard;
import app.videocard.FeedVideoCardProvider;

import app.feed.game.GameFeedItem;
import app.feed.game.GameCollapsedFeedItemProvider;

import app.detail.QuickActionsCard;
import app.detail.ArenaQuickActionsCardViewModelProvider;

import predictor.PredictorItem;
import predictor.PredictorFeedItemProvider;

import content.ContentViewModel;
import content.ContentViewModelProvider;
import content.ContentSection;
import content.ContentSectionProvider;
import content.ContentRepository;
import content.ContentRepositoryMembersInjector;

import article.ArticleItem;
import article.ArticleFeedItemFactory;

import app.article.ArticleScreen;
import app.article.ArticleDetailsPageFactory;

import app.list.NewsScreen;
import app.list.NewsPresenterProvider;

import app.standings2.StandingsRow;
import app.standings2.StandingsRowFactory;

import app.obnovia.AroundTheLeagueContract;
import app.obnovia.AroundTheLeagueViewModelFactory;

import app.moretab.MoreTabModel;
import app.moretab.MoreTabProvider;
import app.moretab.SectionList;
import app.moretab.MoreTabPresenterProvider;

import app.settings3.SettingsConfig;
import app.settings3.SettingsPresenterProvider;

import app.card.model.GameDetailContent;
import app.card.model.GameDetailPresenterFactory;

import app.peltevo.ComparativeStatsSection;
import app.peltevo.ComparativeStatsSectionFactory;
import app.peltevo.StandingComparisonViewModel;
import app.peltevo.StandingComparisonViewModelProvider;

import app.gamedetails2.GameDetailsTab;
import app.gamedetails2.GameStatsPresenterProvider;

import news.NewsViewModel;
import news.NewsViewModelProvider;

import listing.ListViewModel;
import app.cards.ListViewModelProvider;

import game.coverage.CoverageViewModel;
import game.coverage.PelteVoViewModelProvider;

import game.card.RelatedGamesSection;
import game.card.RelatedGamesSectionProvider;

import app.game.model.GameListItem;
import app.game.model.GameDetailsPresenterFactory;

import app.boxscore.GameDetailsMapper;
import app.boxscore.GameDetailsMapperProvider;
import app.boxscore.BoxScoreItem;
import app.boxscore.GameSummaryPresenterProvider;

import app.cards.CardListViewModel;
import app.cards.CardListViewModelProvider;

import app.scoreboard2.GameCardsHolder;
import app.scoreboard2.GameCardsViewModelProvider;

import app.button2.QuestionScreen;
import app.button2.SeldeZaQuestionPresenterProvider;

import gamedetails.GameDetailsLayout;
import gamedetails.GameDetailsPresenterProvider;

import app.webview.WebViewContract;
import app.webview.WebViewModelFactory;

import app.modeswitch.ModeSwitchModel;
import app.modeswitch.ModeSwitchPresenterProvider;

import challenges.ChallengeView;
import challenges.DailyQuizProvider;

import app.debug.DebugSessionManager;
import app.debug.DebugSessionManagerProvider;

import app.auth2.AuthService;
import app.auth2.AuthServiceProvider;
import app.auth2.AuthApi;
import app.auth2.AuthApiClient;
import app.auth2.AuthHeaderInterceptorFactory;
import app.auth2.Auth401RetryInterceptorFactory;
import app.auth2.XAuthHeaderInterceptorFactory;
import app.auth2.InvalidFieldErrorParserProvider;
import app.auth2.PostGameRepository;
import app.auth2.PostGameRepositoryFactory;
import app.auth2.GraphqlService;
import app.auth2.GraphqlServiceProvider;
import app.auth2.LocaleHeadersInterceptorProvider;
import app.auth2.EventsService;
import app.auth2.EventsServiceProvider;
import app.auth2.ClientRequests;
import app.auth2.ClientRequestsImpl;
import app.auth2.QuizRequestFactory;
import app.auth2.QuizRequestFactoryImpl;

import app.sports.api.SportsApi;
import app.sports.api.SportsApiClient;
import app.sports.api.QueryApi;
import app.sports.api.QueryApiProvider;

import ads.AdsHolder;
import ads.AdsFactory;

import app.resource.ResourceResolver;
import app.resource.DefaultResourceResolverFactory;

import event.EventViewModel;
import event.EventPresenterProvider;

import app.repository.ResourceFactory;
import app.repository.ResourceFactoryProvider;

import app.videos.VideoChannelResolver;
import app.videos.VideoChannelResolverFactory;
import app.videos.AdTagBuilder;
import app.videos.AdTagBuilderFactory;

import app.video.VideoPage;
import app.video.FeedVideoViewModelProvider;
import app.video.VideoListView;
import app.video.VideoListPresenterProvider;

import app.autoplay.AutoplayStateSource;
import app.autoplay.AutoplayStateProvider;

import app.tickets.TicketsScreenViewModel;
import app.tickets.TicketsTabPresenterFactory;
import app.tickets.TicketsScreenViewModel2;
import app.tickets.NextEventTabProvider;
import app.tickets.ActionButtonsViewModel;
import app.tickets.TicketsWalletViewModelFactory;

import app.eventcard.EventListItem;
import app.eventcard.TicketsListProvider;

import tasks.ActionProvider;
import tasks.ActionProviderFactory;

import app.tracking2.UserAttributeTracker;
import app.tracking2.SessionTrackerProvider;

import app.tracking3.AnalyticsTracker;
import app.tracking3.AnalyticsTrackerProvider;

import app.model.detail.SimpleDialogView;
import app.model.detail.SimpleDialogProvider;
import app.model.detail.ConfirmDialogView;
import app.model.detail.ConfirmDialogProvider;

import app.deeplink2.DateFormatter;
import app.deeplink2.RelativeDateFormatterProvider;
import app.deeplink2.ActionHandler;
import app.deeplink2.AppViewModelProvider;
import app.deeplink2.SavedClockProvider;
import app.deeplink2.RandomProvider;
import app.deeplink2.RandomProviderFactory;
import app.deeplink2.OrdinalSuffixFormatter;
import app.deeplink2.OrdinalSuffixFormatterFactory;

import app.stats.PlayerStatsPresenter;
import app.stats.PlayerStatsPresenterProvider;

import form.field.FormField;
import form.field.PasswordFieldViewModelFactory;

import app.login.LoginTypeMapper;

import app.validation.FormValidator;
import app.validation.FormValidatorInjector;
import app.validation.ValidatorFactoryProvider;

import login.club.ClubLoginState;
import login.club.ClubLoginPresenterProvider;

import app.account.form.PasswordFormController;
import app.account.form.PasswordFormProvider;
import app.account.form.ResetPasswordPresenter;
import app.account.form.ResetPasswordProvider;
import app.account.form.LoginPresenter;
import app.account.form.LoginPresenterProvider;

import app.connections.ConnectionsView;
import app.connections.ConnectionsPresenterProvider;

import app.remote.CacheCleaner;
import app.remote.CacheCleanerProvider;
import app.remote.RemoteService;
import app.remote.AuthSessionProvider;

import app.rating.AppRatingListener;
import app.rating.AppRatingServiceProvider;

import app.feed.challenge.BadgeUiState;
import app.feed.challenge.EvneRexPresenterFactory;

import app.card2.ScreenContent;
import app.card2.PunctualQuizPresenterProvider;

import app.feed2.FeedView;
import app.feed2.FeedViewProvider;
import app.feed2.ChallengeSurveyPresenter;
import app.feed2.DependencyProvider;
import app.feed2.RendezvousPresenter;
import app.feed2.RendezvousPresenterProvider;

import app.challenges.CardList;
import app.challenges.ChallengesPresenterProvider;

import app.postgame.PostGameQuizFragment;
import app.postgame.PostGameQuizFactory;

import app.postgame2.SubmissionPresenter;
import app.postgame2.SubmissionPresenterProvider;

import feed.gamecard.GameFeedItemModel;
import feed.gamecard.OnTheFlyGameItemProvider;

import app.model.ContentCard;
import app.model.ContentCardProvider;
import app.model.QuestionViewModel;
import app.model.LockedQuestionPresenterFactory;

import app.prediction.PredictionCardPresenter;
import app.prediction.PredictionCardPresenterFactory;

import feed.predictor.PredictorFeedCard;
import feed.predictor.PredictorFeedCardFactory;

import app.ui.scoring.Page;
import app.ui.scoring.PlayersFactory;

import app.model.quiz.BlurViewModel;
import app.model.quiz.BlurViewModelProvider;
import app.model.quiz.ChallengeCardView;
import app.model.quiz.ChallengeCardPresenterProvider;
import app.model.quiz.ProgressionView;
import app.model.quiz.ProgressionPresenterProvider;

import app.scoreboard.ScoreboardViewModel;
import app.scoreboard.ScoreboardViewModelProvider;

import app.club.ClubViewState;
import app.club.ClubViewModelProvider;
import app.club.GuestViewModel;
import app.club.GuestViewModelProvider;

import app.media.cache.CacheTaskFactory;
import app.media.cache.CacheFactoryProvider;

import app.store.FileContentStore;
import app.store.FileContentStoreProvider;
import app.store.CacheKeyFactory;
import app.store.DefaultCacheKeyFactoryProvider;
import app.store.ModelJsonMapperRegistry;
import app.store.ModelJsonMapperRegistryProvider;
import app.store.ModelCache;
import app.store.ModelCacheProvider;

import app.di4.ServiceFactoryHolder;
import app.di4.RetryPolicy;
import app.di4.FixedRetryPolicyProvider;

import app.carddetails.CardDetailsLayout;
import app.carddetails.CardDetailsPresenterProvider;

import app.game.GameViewModel;
import app.game.GameHeaderPresenterProvider;

import app.calendar2.CalendarContent;
import app.calendar2.ComponentProvider2;
import app.calendar2.CalendarState;
import app.calendar2.CalendarPresenterProvider;

import app.home.HomeViewModel;
import app.home.HomeControllerProvider;

import app.team.TeamViewModels;
import app.team.TeamViewModelProvider;

import app.header.HeaderViewModel;
import app.header.TeamStatsPresenterProvider;

import app.roster.ContainerSection;
import app.roster.RosterPresenterProvider;

import app.teamcolors.ColorResolver;
import app.teamcolors.TeamColorResolverFactory;

import app.buttonlist.PlayerProfile;
import app.buttonlist.PlayerDetailsFactory;

import app.playerdetails.PlayerDetailsContract;
import app.playerdetails.PlayerDetailsViewModelFactory;

import app.standings3.StandingsHeaderViewModel;
import app.standings3.StandingsPresenterProvider;

import app.navigation.PageModel;
import app.navigation.OnboardingPresenterProvider;

import app.settings.SettingsManager;
import app.settings.SettingsManagerFactory;

import app.garvozo.GarvoZoCache;
import app.garvozo.GarvoZoCacheInjector;

import app.videos2.DossierVideosDataSource;
import app.videos2.DossierVideosInjector;
import app.videos2.RelatedVideosCache;
import app.videos2.RelatedVideosInjector;
import app.videos2.TagVideosCache;
import app.videos2.TagVideosInjector;

import app.game3.GameCache;
import app.game3.GameCacheMembersInjector;
import app.game3.SeldeZaCache;
import app.game3.SeldeZaCacheMembersInjector;
import app.game3.RelatedGamesCache;
import app.game3.RelatedGamesCacheMembersInjector;
import app.game3.GameArticlesCache;
import app.game3.GameArticlesCacheMembersInjector;
import app.game3.GameVideosCache;
import app.game3.GameVideosCacheMembersInjector;
import app.game3.GameSummaryRepository;
import app.game3.GameSummaryRepositoryMembersInjector;

import app.profile.ProfileLoader;
import app.profile.ProfileLoaderMembersInjector;

import app.profile2.UserProfileProvider;
import app.profile2.UserProfileInjector;
import app.profile2.UserProfileRequest;
import app.profile2.ProfileRequestInjector;

import app.challenges2.PredictorCache;
import app.challenges2.PredictorCacheInjector;

import app.postgame4.PostgameCache;
import app.postgame4.PostgameCacheInjector;

import app.cache.news.ArticleCache;
import app.cache.news.ArticleCacheInjector;
import app.cache.news.NewsCache;
import app.cache.news.NewsCacheInjector;

import app.repository.CachedResource;
import app.repository.CachedResourceInjector;

import sportsdata.PlayerCache;
import sportsdata.PlayerCacheInjector;
import sportsdata.PlayerProvider;
import sportsdata.PlayerProviderInjector;
import sportsdata.RosterCache;
import sportsdata.RosterCacheInjector;
import sportsdata.StandingsCache;
import sportsdata.StandingsCacheInjector;

import staticpage.ProfileCache;
import staticpage.ProfileCacheInjector;
import staticpage.SettingsCache;
import staticpage.SettingsCacheInjector;
import staticpage.StaticPageCache;
import staticpage.StaticPageCacheInjector;

import app.metadata.MetadataCache;
import app.metadata.MetadataCacheInjector;

import app.teamcache.TeamCache;
import app.teamcache.TeamCacheInjector;

import app.score.ScoreCache;
import app.score.ScoreCacheInjector;

import partner.PartnerProfileCache;
import partner.PartnerProfileCacheInjector;
import ticketing.TicketmasterEventCache;
import ticketing.TicketmasterEventCacheInjector;

import app.feed.cache.FeedCardCache;
import app.feed.cache.FeedCardCacheInjector;
import app.feed.cache.FeedCache;
import app.feed.cache.FeedCacheInjector;

import app.events.SeasonEventProvider;
import app.events.SeasonEventProviderInjector;
import app.events.EventProvider;
import app.events.EventProviderInjector;
import app.events.SeasonEventsCache;
import app.events.SeasonEventsCacheInjector;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/** Scope module for app. */
public final class AppScope extends gn.e_2 {

  /**
   * Volatile so that a thread taking the unlocked fast path in getInstance sees the reference only
   * after the constructor has finished. Without it, the double-checked read could observe a
   * reference to a partly built object.
   */
  private static volatile AppScope instance;
  // Set once creation has started; a second attempt means a re-entrant call during creation.
  private static AtomicBoolean initializing = new AtomicBoolean(false);

  /**
   * Private, so getInstance is the only way to obtain an AppScope, and one shared instance holds
   * for as long as the class stays loaded.
   */
  private AppScope() {}

  /** @return {@link AppScope} instance. */
  public static AppScope getInstance() {
    // Unlocked check first, so once the instance exists no caller has to take the monitor.
    if (instance == null) {
      // Locking on the class object lets only one thread at a time run the creation steps below.
      synchronized (AppScope.class) {
        // Checked again under the lock. A thread that waited here while another thread created the
        // instance must not create a second one.
        if (instance == null) {
          // Java monitors are reentrant, so a getInstance call made on the same thread from inside
          // the constructor passes both the lock and the null check again. The flag is what stops
          // that nested call instead of letting it build a second scope. Once creation has
          // completed, a thread that was waiting on the lock finds instance already set and never
          // reaches this check.
          if (!initializing.compareAndSet(false, true)) {
            throw new IllegalStateException(
                "Scope.get() cannot be called while initializing. "
                    + "For example: check for any Scope.get().inject(this) "
                    + "in objects provided by configurators");
          }
          // Assigned only after the constructor returns. While construction runs, instance is
          // still null, so any nested getInstance call lands on the flag check above.
          instance = new AppScope();
        }
      }
    }
    // Never null here: the only way past the checks with instance null is to create it or throw.
    return instance;
  }

  /**
   * Entries are added in the order written. Each call sits in its own brace block; the blocks
   * declare no variables, so they only mark where one registration ends. The v(...) entries at the
   * end run after every y(...) and d(...) call above has returned.
   */
  @Override
  protected void p() {
    {
      // The only z(...) call and the first statement, so it runs before any entry below.
      z(new jn.b_2());
    }
    {
      // Every y(...) here passes a key list built from an array, so more than one kn.a_2.a(...)
      // key could go in it. Every entry in this method has exactly one. The last argument is
      // jn.d_2.b() unless a "value" string is set first. MockGameFeedCard and the GameFeedCard
      // entry below are separate keys with separate providers. Both are registered with no
      // condition around them, so neither replaces the other here.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(MockGameFeedCard.class)}),
          new MockGameFeedCardProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameFeedCard.class)}),
          new LiveGameFeedCardProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(FeedItem.class)}),
          new PoweredByFeedItemProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ArenaViewModel.class)}),
          new ArenaViewModelFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CarouselView.class)}), new CustomFeedFactory(),
          false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(VideoCard.class)}), new FeedVideoCardProvider(),
          false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameFeedItem.class)}),
          new GameCollapsedFeedItemProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(QuickActionsCard.class)}),
          new ArenaQuickActionsCardViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PredictorItem.class)}),
          new PredictorFeedItemProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(TeamFeedViewModel.class)}),
          new TeamFeedProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ContentViewModel.class)}),
          new ContentViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ContentSection.class)}),
          new ContentSectionProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ArticleItem.class)}),
          new ArticleFeedItemFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(FeedCardItem.class)}), new FeedCardFactory(),
          false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ArticleScreen.class)}),
          new ArticleDetailsPageFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(NewsScreen.class)}), new NewsPresenterProvider(),
          false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(AroundTheLeagueContract.class)}),
          new AroundTheLeagueViewModelFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(MoreTabModel.class)}), new MoreTabProvider(),
          false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(SettingsConfig.class)}),
          new SettingsPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(SectionList.class)}),
          new MoreTabPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameDetailContent.class)}),
          new GameDetailPresenterFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ComparativeStatsSection.class)}),
          new ComparativeStatsSectionFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(StandingComparisonViewModel.class)}),
          new StandingComparisonViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameDetailsTab.class)}),
          new GameStatsPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(NewsViewModel.class)}),
          new NewsViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ListViewModel.class)}),
          new ListViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CoverageViewModel.class)}),
          new PelteVoViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(RelatedGamesSection.class)}),
          new RelatedGamesSectionProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameListItem.class)}),
          new GameDetailsPresenterFactory(), false, jn.d_2.b());
    }


    {
      // First entry in this method to pass true as the third argument; every y(...) above passes
      // false. Flipping it affects only this key.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameDetailsMapper.class)}),
          new GameDetailsMapperProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(BoxScoreItem.class)}),
          new GameSummaryPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CardListViewModel.class)}),
          new CardListViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameCardsHolder.class)}),
          new GameCardsViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(QuestionScreen.class)}),
          new SeldeZaQuestionPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameDetailsLayout.class)}),
          new GameDetailsPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(WebViewContract.class)}),
          new WebViewModelFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ModeSwitchModel.class)}),
          new ModeSwitchPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ChallengeView.class)}), new DailyQuizProvider(),
          false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(DebugSessionManager.class)}),
          new DebugSessionManagerProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(AuthService.class)}), new AuthServiceProvider(),
          true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(QueryApi.class)}), new QueryApiProvider(), true,
          jn.d_2.b());
    }


    {
      // tn.a_2 is registered three times in this method: here and in two entries below. The only
      // argument that tells them apart is the string set under "value" through
      // jn.d_2.e(jn.a_2.class); here it is "authenticated_http". Reusing one of the other two
      // strings would make two entries identical in both key and qualifier.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(tn.a_2.class)}),
          new XAuthHeaderInterceptorFactory(), true,
          jn.d_2.e(jn.a_2.class).c("value", "authenticated_http").b());
    }


    {
      // Shares the "authenticated_http" string with the tn.a_2 entry above, but under a different
      // key, lo.c_2. It passes false where that entry passes true.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(lo.c_2.class)}),
          new Auth401RetryInterceptorFactory(), false,
          jn.d_2.e(jn.a_2.class).c("value", "authenticated_http").b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(co.b_2.class)}),
          new InvalidFieldErrorParserProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PostGameRepository.class)}),
          new PostGameRepositoryFactory(), true, jn.d_2.b());
    }


    {
      // Second tn.a_2 entry. "sso_authenticated_http" keeps it apart from the "authenticated_http"
      // entry above. The two strings differ only by the "sso_" prefix, so losing that prefix would
      // make them the same.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(tn.a_2.class)}),
          new AuthHeaderInterceptorFactory(), true,
          jn.d_2.e(jn.a_2.class).c("value", "sso_authenticated_http").b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GraphqlService.class)}),
          new GraphqlServiceProvider(), true, jn.d_2.b());
    }


    {
      // Third tn.a_2 entry, under "non_authenticated_http". All three are written alike apart from
      // provider and string, so a fourth such entry would need a fourth distinct string.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(tn.a_2.class)}),
          new LocaleHeadersInterceptorProvider(), true,
          jn.d_2.e(jn.a_2.class).c("value", "non_authenticated_http").b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(EventsService.class)}),
          new EventsServiceProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(AdsHolder.class)}), new AdsFactory(), false,
          jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ResourceResolver.class)}),
          new DefaultResourceResolverFactory(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(EventViewModel.class)}),
          new EventPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ResourceFactory.class)}),
          new ResourceFactoryProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(VideoChannelResolver.class)}),
          new VideoChannelResolverFactory(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(AdTagBuilder.class)}), new AdTagBuilderFactory(),
          true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(VideoPage.class)}),
          new FeedVideoViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(VideoListView.class)}),
          new VideoListPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(AutoplayStateSource.class)}),
          new AutoplayStateProvider(), true, jn.d_2.b());
    }


    {
      // TicketsScreenViewModel and the TicketsScreenViewModel2 entry below are distinct keys with
      // different providers. Registering one does not cover the other.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(TicketsScreenViewModel.class)}),
          new TicketsTabPresenterFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(TicketsScreenViewModel2.class)}),
          new NextEventTabProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ActionButtonsViewModel.class)}),
          new TicketsWalletViewModelFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(EventListItem.class)}),
          new TicketsListProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ActionProvider.class)}),
          new ActionProviderFactory(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(UserAttributeTracker.class)}),
          new SessionTrackerProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(AnalyticsTracker.class)}),
          new AnalyticsTrackerProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(SimpleDialogView.class)}),
          new SimpleDialogProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ConfirmDialogView.class)}),
          new ConfirmDialogProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(DateFormatter.class)}),
          new RelativeDateFormatterProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PlayerStatsPresenter.class)}),
          new PlayerStatsPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(FormField.class)}),
          new PasswordFieldViewModelFactory(), false, jn.d_2.b());
    }


    {
      // Keyed by LoginTypeMapper while the provider is ValidatorFactoryProvider. Tracing this
      // entry has to go by the key, not by the provider's name.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(LoginTypeMapper.class)}),
          new ValidatorFactoryProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(OrdinalSuffixFormatter.class)}),
          new OrdinalSuffixFormatterFactory(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ActionHandler.class)}),
          new AppViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(un.e_2.class)}), new SavedClockProvider(), true,
          jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(RandomProvider.class)}),
          new RandomProviderFactory(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ClubLoginState.class)}),
          new ClubLoginPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PasswordFormController.class)}),
          new PasswordFormProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ResetPasswordPresenter.class)}),
          new ResetPasswordProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(LoginPresenter.class)}),
          new LoginPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ConnectionsView.class)}),
          new ConnectionsPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CacheCleaner.class)}),
          new CacheCleanerProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(RemoteService.class)}),
          new AuthSessionProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(AppRatingListener.class)}),
          new AppRatingServiceProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(BadgeUiState.class)}),
          new EvneRexPresenterFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ScreenContent.class)}),
          new PunctualQuizPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(FeedView.class)}), new FeedViewProvider(), false,
          jn.d_2.b());
    }


    {
      // Keyed by ChallengeSurveyPresenter; the provider's name, DependencyProvider, does not name
      // that type.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ChallengeSurveyPresenter.class)}),
          new DependencyProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(RendezvousPresenter.class)}),
          new RendezvousPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CardList.class)}),
          new ChallengesPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PostGameQuizFragment.class)}),
          new PostGameQuizFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(SubmissionPresenter.class)}),
          new SubmissionPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameFeedItemModel.class)}),
          new OnTheFlyGameItemProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ContentCard.class)}), new ContentCardProvider(),
          false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(QuestionViewModel.class)}),
          new LockedQuestionPresenterFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PredictionCardPresenter.class)}),
          new PredictionCardPresenterFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PredictorFeedCard.class)}),
          new PredictorFeedCardFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(Page.class)}), new PlayersFactory(), false,
          jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(BlurViewModel.class)}),
          new BlurViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ChallengeCardView.class)}),
          new ChallengeCardPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ProgressionView.class)}),
          new ProgressionPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ScoreboardViewModel.class)}),
          new ScoreboardViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ClubViewState.class)}),
          new ClubViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GuestViewModel.class)}),
          new GuestViewModelProvider(), false, jn.d_2.b());
    }


    {
      // This entry and the five after it, through RetryPolicy, all pass true.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CacheTaskFactory.class)}),
          new CacheFactoryProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(FileContentStore.class)}),
          new FileContentStoreProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CacheKeyFactory.class)}),
          new DefaultCacheKeyFactoryProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ModelCache.class)}), new ModelCacheProvider(),
          true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ModelJsonMapperRegistry.class)}),
          new ModelJsonMapperRegistryProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(RetryPolicy.class)}),
          new FixedRetryPolicyProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CardDetailsLayout.class)}),
          new CardDetailsPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(GameViewModel.class)}),
          new GameHeaderPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CalendarContent.class)}),
          new ComponentProvider2(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(CalendarState.class)}),
          new CalendarPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(HomeViewModel.class)}),
          new HomeControllerProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(TeamViewModels.class)}),
          new TeamViewModelProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(HeaderViewModel.class)}),
          new TeamStatsPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ContainerSection.class)}),
          new RosterPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(ColorResolver.class)}),
          new TeamColorResolverFactory(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PlayerProfile.class)}),
          new PlayerDetailsFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PlayerDetailsContract.class)}),
          new PlayerDetailsViewModelFactory(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(StandingsRow.class)}), new StandingsRowFactory(),
          false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(StandingsHeaderViewModel.class)}),
          new StandingsPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(PageModel.class)}),
          new OnboardingPresenterProvider(), false, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(SettingsManager.class)}),
          new SettingsManagerFactory(), true, jn.d_2.b());
    }


    {
      // This entry and the next use nested classes of ServiceFactoryHolder as providers, each
      // under its own key. So they are created through the outer class name.
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(qp.b_2.class)}),
          new ServiceFactoryHolder.TokenStoreProvider(), true, jn.d_2.b());
    }


    {
      y(Arrays.asList(new kn.a_2.a_3[] {kn.a_2.a(qo.b_2.class)}),
          new ServiceFactoryHolder.HttpEngineProvider(), true, jn.d_2.b());
    }


    {
      // d(...) entries take the key type directly rather than a kn.a_2 key list. Each passes this
      // scope plus a string template. AppScope.this is simply this scope; the qualified form
      // changes nothing here. The template keeps its braces as written; nothing in this method
      // fills in "{apiBaseUrl}".
      d(SportsApi.class, new SportsApiClient(AppScope.this, "{apiBaseUrl}"));
    }


    {
      // Same shape as the SportsApi entry. Each d(...) entry uses a different placeholder name, so
      // the four clients are not tied to one shared template string.
      d(ClientRequests.class, new ClientRequestsImpl(AppScope.this, "{telleLioApiBaseUrl}"));
    }


    {
      d(AuthApi.class, new AuthApiClient(AppScope.this, "{ax2SSOApiBaseUrl}"));
    }


    {
      // Unlike the other three templates, this literal continues after the closing brace with
      // "/games". That path segment is fixed here rather than added by the client.
      d(QuizRequestFactory.class,
          new QuizRequestFactoryImpl(AppScope.this, "{challengeApiBaseUrl}/games"));
    }


    {
      // From here on, each entry pairs a class with an injector constructed around this scope.
      // These run after all y(...) and d(...) calls above, so every one of those calls has
      // returned before any injector here is built. None of these classes is also a key in the
      // y(...) entries above. Injector names end in either "Injector" or "MembersInjector", so
      // search by the class when tracing one.
      v(ContentRepository.class, new ContentRepositoryMembersInjector(AppScope.this));
    }


    {
      v(FormValidator.class, new FormValidatorInjector(AppScope.this));
    }


    {
      v(SeldeZaCache.class, new SeldeZaCacheMembersInjector(AppScope.this));
    }


    {
      v(ProfileLoader.class, new ProfileLoaderMembersInjector(AppScope.this));
    }


    {
      v(ProfileCache.class, new ProfileCacheInjector(AppScope.this));
    }


    {
      v(DossierVideosDataSource.class, new DossierVideosInjector(AppScope.this));
    }


    {
      v(SeasonEventProvider.class, new SeasonEventProviderInjector(AppScope.this));
    }


    {
      v(CachedResource.class, new CachedResourceInjector(AppScope.this));
    }


    {
      v(ArticleCache.class, new ArticleCacheInjector(AppScope.this));
    }


    {
      v(EventProvider.class, new EventProviderInjector(AppScope.this));
    }


    {
      v(UserProfileRequest.class, new ProfileRequestInjector(AppScope.this));
    }


    {
      v(SeasonEventsCache.class, new SeasonEventsCacheInjector(AppScope.this));
    }


    {
      v(RelatedGamesCache.class, new RelatedGamesCacheMembersInjector(AppScope.this));
    }


    {
      v(FeedCardCache.class, new FeedCardCacheInjector(AppScope.this));
    }


    {
      v(PlayerProvider.class, new PlayerProviderInjector(AppScope.this));
    }


    {
      v(PartnerProfileCache.class, new PartnerProfileCacheInjector(AppScope.this));
    }


    {
      v(MetadataCache.class, new MetadataCacheInjector(AppScope.this));
    }


    {
      v(PredictorCache.class, new PredictorCacheInjector(AppScope.this));
    }


    {
      v(UserProfileProvider.class, new UserProfileInjector(AppScope.this));
    }


    {
      v(FeedCache.class, new FeedCacheInjector(AppScope.this));
    }


    {
      v(TicketmasterEventCache.class, new TicketmasterEventCacheInjector(AppScope.this));
    }


    {
      v(SettingsCache.class, new SettingsCacheInjector(AppScope.this));
    }


    {
      v(NewsCache.class, new NewsCacheInjector(AppScope.this));
    }


    {
      v(RosterCache.class, new RosterCacheInjector(AppScope.this));
    }


    {
      v(GameArticlesCache.class, new GameArticlesCacheMembersInjector(AppScope.this));
    }


    {
      v(StandingsCache.class, new StandingsCacheInjector(AppScope.this));
    }


    {
      v(TeamCache.class, new TeamCacheInjector(AppScope.this));
    }


    {
      v(StaticPageCache.class, new StaticPageCacheInjector(AppScope.this));
    }


    {
      v(PostgameCache.class, new PostgameCacheInjector(AppScope.this));
    }


    {
      v(ScoreCache.class, new ScoreCacheInjector(AppScope.this));
    }


    {
      v(GameCache.class, new GameCacheMembersInjector(AppScope.this));
    }


    {
      v(GameVideosCache.class, new GameVideosCacheMembersInjector(AppScope.this));
    }


    {
      v(PlayerCache.class, new PlayerCacheInjector(AppScope.this));
    }


    {
      v(GarvoZoCache.class, new GarvoZoCacheInjector(AppScope.this));
    }


    {
      v(GameSummaryRepository.class, new GameSummaryRepositoryMembersInjector(AppScope.this));
    }


    {
      v(RelatedVideosCache.class, new RelatedVideosInjector(AppScope.this));
    }


    {
      v(TagVideosCache.class, new TagVideosInjector(AppScope.this));
    }


  }
}
