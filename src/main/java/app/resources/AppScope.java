/*
 * Builds one process-wide injection context and fills it with every binding the app resolves
 * through it. getInstance creates the single AppScope lazily under a class lock and rejects a
 * nested call made while that creation is under way. configure registers its entries in this
 * order: keyed providers through bindProvider, four API clients through bind with base-URL
 * templates, member injectors through registerInjector, then two plain objects and five
 * data-source injectors. Two providers are lambdas that look up other keys in this same scope when
 * called, chaining AndroidTicketmasterService to TicketmasterSession to AuthenticationRepository.
 */
package app.resources;

import app.model.game.MockGameFeedCard;
import app.model.game.MockGameFeedCardProvider;
import app.model.game.GameFeedCard;
import app.model.game.LiveGameFeedCardProvider;

import feed.FeedItem;
import feed.PoweredByFeedItemProvider;

import app.feed3.BellCenterViewModel;
import app.feed3.BellCenterViewModelFactory;
import app.feed3.DordetroFeedViewModel;
import app.feed3.DordetroFeedProvider;
import app.feed3.FeedCard;
import app.feed3.FeedCardFactory;

import app.dossier.feed.CarouselView;
import app.dossier.feed.CustomFeedFactory;

import app.videocard.VideoCard;
import app.videocard.FeedVideoCardProvider;

import app.feed.game.GameFeedItem;
import app.feed.game.GameCollapsedFeedItemProvider;

import app.detail.QuickActionsCard;
import app.detail.BellCentreQuickActionsCardViewModelProvider;

import predictor.PredictorItem;
import predictor.PredictorFeedItemProvider;

import content.ContentViewModel;
import content.ContentViewModelProvider;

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

import app.cards.ListViewModel;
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

import app.feed2.ChallengeSurveyPresenter;
import app.feed2.DependencyProvider;
import app.feed2.RendezvousPresenter;
import app.feed2.RendezvousPresenterProvider;

import app.challenges.CardList;
import app.challenges.ChallengesPresenterProvider;

import app.postgame.PostGameQuizFragment;
import app.postgame.PostGameQuizFactory;

import app.postgame2.PostGameSubmissionPresenter;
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

import app.scoreboard2.ScoreboardViewModel;
import app.scoreboard2.ScoreboardViewModelProvider;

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

import staticpage.SettingsCache;
import staticpage.SettingsCacheInjector;
import staticpage.StaticPageCache;
import staticpage.StaticPageCacheInjector;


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

import app.codec.HttpOperationFactory;
import app.http.HeaderInterceptor;
import te.ComponentFactory;
import time.Clock;
import app.interceptors.Interceptor;
import errors.ErrorParser;
import headers.HeadersInterceptor;
import injection.InjectionContext;
import net.eltaria.CallFactory;
import keys.TypeKey;
import qualifier.Qualifier;
import scopes.Scopes;

import app.source.IndexedDataSource;
import app.source.IndexedDataSourceInjector;
import app.source.NamedDataSource;
import app.source.NamedDataSourceInjector;
import app.source.NodeDataSource;
import app.source.NodeDataSourceInjector;
import app.source.PairDataSource;
import app.source.PairDataSourceInjector;
import app.source.SimpleDataSource;
import app.source.SimpleDataSourceInjector;
import storage.local.LocalStorage;
import scheduling.AppSchedulers;

import app.analytics.TicketmasterSession;
import app.auth3.AuthenticationRepository;
import com.dordetro.app.service.AndroidTicketmasterService;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/** Scope module for app. */
public final class AppScope extends InjectionContext {

  /**
   * volatile gives a happens-before edge from the write under the lock to the unlocked null check
   * in getInstance. Without it, a thread on the fast path could see a non-null reference before
   * the constructor's effects were visible.
   */
  private static volatile AppScope instance;
  // Set once creation has started; a second attempt means a re-entrant call during creation.
  private static AtomicBoolean initializing = new AtomicBoolean(false);

  /**
   * Private, so getInstance is the only place an AppScope is constructed. The singleton rule
   * therefore rests entirely on the locking in that method.
   */
  private AppScope() {}

  /** @return {@link AppScope} instance. */
  public static AppScope getInstance() {
    // This first check runs without the lock, so every call after the instance exists returns at
    // once. The pattern depends on the field being volatile.
    if (instance == null) {
      // The lock is the class object itself, so any other static synchronized code in AppScope
      // would contend for the same monitor.
      synchronized (AppScope.class) {
        // This second check repeats the test under the lock. Another thread may have created the
        // instance while this one waited, and without the check it would build a second AppScope
        // and overwrite the first.
        if (instance == null) {
          // Java monitors are reentrant. If building the instance leads the same thread back into
          // getInstance, that thread passes the lock and the null check again, but the flag is
          // already true, so compareAndSet fails and the exception ends the recursion. A different
          // thread arriving meanwhile blocks on the lock and then sees instance set. The flag is
          // never cleared, so if construction threw, every later call would also reach this point
          // and throw.
          if (!initializing.compareAndSet(false, true)) {
            throw new IllegalStateException(
                "Scope.get() cannot be called while initializing. "
                    + "For example: check for any Scope.get().inject(this) "
                    + "in objects provided by configurators");
          }
          // The field is assigned only after the constructor returns. Together with the volatile
          // field, this means threads on the fast path see either null or the finished object,
          // never a partial one.
          instance = new AppScope();
        }
      }
    }
    // After the first successful creation, every call returns the same object.
    return instance;
  }

  /**
   * Entries are added in the order written. Each call sits in its own brace block; the blocks
   * declare no variables, so they only mark where one registration ends. The registerInjector(...) entries at the
   * end run after every bindProvider(...) and bind(...) call above has returned.
   */
  @Override
  protected void configure() {
    {
      // Every bindProvider(...) here passes a key list built from an array, so more than one TypeKey.of(...)
      // key could go in it. Every entry in this method has exactly one. The last argument is
      // Scopes.defaultScope() unless a "value" string is set first. MockGameFeedCard and the GameFeedCard
      // entry below are separate keys with separate providers. Both are registered with no
      // condition around them, so neither replaces the other here.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(MockGameFeedCard.class)}),
          new MockGameFeedCardProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameFeedCard.class)}),
          new LiveGameFeedCardProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(FeedItem.class)}),
          new PoweredByFeedItemProvider(), false, Scopes.defaultScope());
    }


    {
      // Key and provider both come from app.feed3. The same package also supplies the
      // DordetroFeedViewModel and FeedCard keys, which are registered further down rather than
      // next to this one.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(BellCenterViewModel.class)}),
          new BellCenterViewModelFactory(), false, Scopes.defaultScope());
    }


    {
      // CarouselView and CustomFeedFactory both come from app.dossier.feed. The provider's name
      // does not echo the key's, so search by CarouselView when tracing what this scope returns
      // for it.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CarouselView.class)}), new CustomFeedFactory(),
          false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(VideoCard.class)}), new FeedVideoCardProvider(),
          false, Scopes.defaultScope());
    }


    {
      // GameFeedItem from app.feed.game is a different key from GameFeedItemModel in
      // feed.gamecard, which is registered much later with OnTheFlyGameItemProvider. A lookup by
      // one type never reaches the other's provider here.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameFeedItem.class)}),
          new GameCollapsedFeedItemProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(QuickActionsCard.class)}),
          new BellCentreQuickActionsCardViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // PredictorItem is one of two predictor keys. PredictorFeedCard from feed.predictor is
      // registered separately near the end of the provider entries, with its own factory.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PredictorItem.class)}),
          new PredictorFeedItemProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(DordetroFeedViewModel.class)}),
          new DordetroFeedProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ContentViewModel.class)}),
          new ContentViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ArticleItem.class)}),
          new ArticleFeedItemFactory(), false, Scopes.defaultScope());
    }


    {
      // FeedCard, GameFeedCard and FeedItem are three separate keys in three packages, each with
      // its own provider. Changing one binding leaves the other two as they are.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(FeedCard.class)}), new FeedCardFactory(),
          false, Scopes.defaultScope());
    }


    {
      // ArticleScreen from app.article is distinct from ArticleItem in the article package
      // registered just above. Each has its own factory, so an article screen and an article feed
      // item are resolved independently.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ArticleScreen.class)}),
          new ArticleDetailsPageFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(NewsScreen.class)}), new NewsPresenterProvider(),
          false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(AroundTheLeagueContract.class)}),
          new AroundTheLeagueViewModelFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(MoreTabModel.class)}), new MoreTabProvider(),
          false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(SettingsConfig.class)}),
          new SettingsPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // SectionList gets MoreTabPresenterProvider, while MoreTabModel a few entries above gets
      // MoreTabProvider. Both keys live in app.moretab, and the provider names look alike, so
      // check which key a caller asks for before changing either one.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(SectionList.class)}),
          new MoreTabPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // Several game-detail keys use near-identical provider names from different packages. Here
      // it is GameDetailPresenterFactory from app.card.model. Further down come
      // GameDetailsPresenterFactory from app.game.model for GameListItem and
      // GameDetailsPresenterProvider from gamedetails for GameDetailsLayout.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameDetailContent.class)}),
          new GameDetailPresenterFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ComparativeStatsSection.class)}),
          new ComparativeStatsSectionFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(StandingComparisonViewModel.class)}),
          new StandingComparisonViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // GameDetailsTab from app.gamedetails2 is paired with GameStatsPresenterProvider. As with
      // the other detail keys, the provider's name does not repeat the key's.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameDetailsTab.class)}),
          new GameStatsPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(NewsViewModel.class)}),
          new NewsViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // The videos section of a game's coverage (PelteVoViewModel).
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(videos.ListViewModel.class)}),
          new videos.ListViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // Two classes named ListViewModel are keys in this method. The one from app.cards is
      // imported and used here. The one in the videos package, just above, is written fully
      // qualified because its simple name would clash with this import. They are separate keys
      // with separate providers.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ListViewModel.class)}),
          new ListViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // CoverageViewModel and PelteVoViewModelProvider both come from game.coverage, outside the
      // app package tree like a few other keys here.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CoverageViewModel.class)}),
          new PelteVoViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(RelatedGamesSection.class)}),
          new RelatedGamesSectionProvider(), false, Scopes.defaultScope());
    }


    {
      // GameListItem is paired with GameDetailsPresenterFactory from app.game.model. Do not
      // confuse it with GameDetailPresenterFactory, without the s, which serves GameDetailContent
      // above.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameListItem.class)}),
          new GameDetailsPresenterFactory(), false, Scopes.defaultScope());
    }


    {
      // First entry in this method to pass true as the third argument; every bindProvider(...) above passes
      // false. Flipping it affects only this key.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameDetailsMapper.class)}),
          new GameDetailsMapperProvider(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(BoxScoreItem.class)}),
          new GameSummaryPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CardListViewModel.class)}),
          new CardListViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // GameCardsHolder and ScoreboardViewModel both come from app.scoreboard2 but are registered
      // far apart. Each has its own provider.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameCardsHolder.class)}),
          new GameCardsViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(QuestionScreen.class)}),
          new SeldeZaQuestionPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // GameDetailsLayout and its provider come from the gamedetails package, with no app prefix,
      // unlike the app.gamedetails2 key GameDetailsTab registered above.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameDetailsLayout.class)}),
          new GameDetailsPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(WebViewContract.class)}),
          new WebViewModelFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ModeSwitchModel.class)}),
          new ModeSwitchPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // ChallengeView and DailyQuizProvider come from the challenges package. The app.challenges
      // package, with CardList and ChallengesPresenterProvider, is registered separately further
      // down.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ChallengeView.class)}), new DailyQuizProvider(),
          false, Scopes.defaultScope());
    }


    {
      // This is the second entry to pass true as the third argument, after GameDetailsMapper. From
      // here on, entries alternate between true and false in no fixed block, so check this
      // argument on the specific entry rather than copying a neighbour's.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(DebugSessionManager.class)}),
          new DebugSessionManagerProvider(), true, Scopes.defaultScope());
    }


    {
      // AuthService is the first of several app.auth2 keys. PostGameRepository, GraphqlService and
      // EventsService follow, along with the interceptor factories and the AuthApi, ClientRequests
      // and QuizRequestFactory clients registered through bind.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(AuthService.class)}), new AuthServiceProvider(),
          true, Scopes.defaultScope());
    }


    {
      // QueryApi from app.sports.api goes through bindProvider. SportsApi from the same package is
      // added later through bind with a URL template, so the two sports entries are registered in
      // different ways.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(QueryApi.class)}), new QueryApiProvider(), true,
          Scopes.defaultScope());
    }


    {
      // Interceptor is registered three times in this method: here and in two entries below. The only
      // argument that tells them apart is the string set under "value" through
      // Scopes.builder(Qualifier.class); here it is "authenticated_http". Reusing one of the other two
      // strings would make two entries identical in both key and qualifier.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(Interceptor.class), TypeKey.of(HeaderInterceptor.class)}),
          new XAuthHeaderInterceptorFactory(), true,
          Scopes.builder(Qualifier.class).set("value", "authenticated_http").build());
    }


    {
      // Shares the "authenticated_http" string with the Interceptor entry above, but under a different
      // key, CallFactory. It passes false where that entry passes true.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CallFactory.class)}),
          new Auth401RetryInterceptorFactory(), false,
          Scopes.builder(Qualifier.class).set("value", "authenticated_http").build());
    }


    {
      // The ErrorParser key comes from the errors package, but its provider,
      // InvalidFieldErrorParserProvider, comes from app.auth2. Any ErrorParser lookup in this
      // scope gets that provider's result.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ErrorParser.class)}),
          new InvalidFieldErrorParserProvider(), true, Scopes.defaultScope());
    }


    {
      // PostGameRepository sits in app.auth2, apart from the postgame, postgame2 and postgame4
      // packages whose keys and caches appear elsewhere in this method.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PostGameRepository.class)}),
          new PostGameRepositoryFactory(), true, Scopes.defaultScope());
    }


    {
      // Second Interceptor entry. "sso_authenticated_http" keeps it apart from the "authenticated_http"
      // entry above. The two strings differ only by the "sso_" prefix, so losing that prefix would
      // make them the same.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(Interceptor.class), TypeKey.of(HeaderInterceptor.class)}),
          new AuthHeaderInterceptorFactory(), true,
          Scopes.builder(Qualifier.class).set("value", "sso_authenticated_http").build());
    }


    {
      // GraphqlService is registered between the second and third Interceptor entries. Its
      // position among them has no bearing on the qualifier strings that keep those entries apart.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GraphqlService.class)}),
          new GraphqlServiceProvider(), true, Scopes.defaultScope());
    }


    {
      // Third Interceptor entry, under "non_authenticated_http". All three are written alike apart from
      // provider and string, so a fourth such entry would need a fourth distinct string.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(Interceptor.class), TypeKey.of(HeadersInterceptor.class)}),
          new LocaleHeadersInterceptorProvider(), true,
          Scopes.builder(Qualifier.class).set("value", "non_authenticated_http").build());
    }


    {
      // EventsService passes true. EventViewModel below, from the event package with
      // EventPresenterProvider, passes false and is a separate key.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(EventsService.class)}),
          new EventsServiceProvider(), true, Scopes.defaultScope());
    }


    {
      // AdsHolder is one of the few keys in this run that passes false, among neighbours that pass
      // true.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(AdsHolder.class)}), new AdsFactory(), false,
          Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ResourceResolver.class)}),
          new DefaultResourceResolverFactory(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(EventViewModel.class)}),
          new EventPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // ResourceFactoryProvider supplies ResourceFactory. The five data-source injectors at the
      // end of configure are registered separately, as the last statements in the method.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ResourceFactory.class)}),
          new ResourceFactoryProvider(), true, Scopes.defaultScope());
    }


    {
      // VideoChannelResolver and AdTagBuilder come from app.videos. VideoPage and VideoListView
      // come from app.video, without the s. The package names differ by one letter, so check
      // imports when adding to either group.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(VideoChannelResolver.class)}),
          new VideoChannelResolverFactory(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(AdTagBuilder.class)}), new AdTagBuilderFactory(),
          true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(VideoPage.class)}),
          new FeedVideoViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(VideoListView.class)}),
          new VideoListPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // AutoplayStateSource is paired with AutoplayStateProvider from app.autoplay. It passes
      // true, unlike the two video view keys just above it.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(AutoplayStateSource.class)}),
          new AutoplayStateProvider(), true, Scopes.defaultScope());
    }


    {
      // TicketsScreenViewModel and TicketsScreenViewModel2 are distinct keys with different
      // providers, TicketsTabPresenterFactory and NextEventTabProvider. A caller asking for one
      // never receives the other's result through these entries.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(TicketsScreenViewModel.class)}),
          new TicketsTabPresenterFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(TicketsScreenViewModel2.class)}),
          new NextEventTabProvider(), false, Scopes.defaultScope());
    }


    {
      // ActionButtonsViewModel is paired with TicketsWalletViewModelFactory. The names do not
      // match, so search by the key when tracing it.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ActionButtonsViewModel.class)}),
          new TicketsWalletViewModelFactory(), false, Scopes.defaultScope());
    }


    {
      // EventListItem comes from app.eventcard and is the last of the four ticket-related keys in
      // this group. Each passes false.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(EventListItem.class)}),
          new TicketsListProvider(), false, Scopes.defaultScope());
    }


    {
      // ActionProvider and its factory come from the tasks package. It passes true, as do the two
      // tracker entries that follow.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ActionProvider.class)}),
          new ActionProviderFactory(), true, Scopes.defaultScope());
    }


    {
      // UserAttributeTracker from app.tracking2 and AnalyticsTracker from app.tracking3 are
      // separate keys. Each is paired with a provider from its own package.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(UserAttributeTracker.class)}),
          new SessionTrackerProvider(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(AnalyticsTracker.class)}),
          new AnalyticsTrackerProvider(), true, Scopes.defaultScope());
    }


    {
      // SimpleDialogView and ConfirmDialogView both come from app.model.detail, with separate
      // providers. Both pass false.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(SimpleDialogView.class)}),
          new SimpleDialogProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ConfirmDialogView.class)}),
          new ConfirmDialogProvider(), false, Scopes.defaultScope());
    }


    {
      // DateFormatter comes from app.deeplink2 with RelativeDateFormatterProvider. The same
      // package supplies the ActionHandler, Clock, RandomProvider and OrdinalSuffixFormatter
      // entries below.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(DateFormatter.class)}),
          new RelativeDateFormatterProvider(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PlayerStatsPresenter.class)}),
          new PlayerStatsPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // FormField is paired with PasswordFieldViewModelFactory. Every FormField lookup through
      // this scope gets that provider's result, whatever field the caller has in mind.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(FormField.class)}),
          new PasswordFieldViewModelFactory(), false, Scopes.defaultScope());
    }


    {
      // LoginTypeMapper from app.login is paired with ValidatorFactoryProvider from
      // app.validation. FormValidator, from that same validation package, is added as a
      // registerInjector entry later, not as a provider key.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(LoginTypeMapper.class)}),
          new ValidatorFactoryProvider(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(OrdinalSuffixFormatter.class)}),
          new OrdinalSuffixFormatterFactory(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ActionHandler.class)}),
          new AppViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // The Clock key comes from the time package. Code that resolves Clock from this scope gets
      // SavedClockProvider's result, so tests or features needing a different clock depend on this
      // binding.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(Clock.class)}), new SavedClockProvider(), true,
          Scopes.defaultScope());
    }


    {
      // The key RandomProvider is itself supplied by RandomProviderFactory. Both come from
      // app.deeplink2.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(RandomProvider.class)}),
          new RandomProviderFactory(), true, Scopes.defaultScope());
    }


    {
      // ClubLoginState comes from login.club. The next three keys come from app.account.form, each
      // with its own provider.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ClubLoginState.class)}),
          new ClubLoginPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PasswordFormController.class)}),
          new PasswordFormProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ResetPasswordPresenter.class)}),
          new ResetPasswordProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(LoginPresenter.class)}),
          new LoginPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ConnectionsView.class)}),
          new ConnectionsPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // CacheCleaner and RemoteService both come from app.remote. RemoteService is paired with
      // AuthSessionProvider, whose name does not echo the key's.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CacheCleaner.class)}),
          new CacheCleanerProvider(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(RemoteService.class)}),
          new AuthSessionProvider(), true, Scopes.defaultScope());
    }


    {
      // AppRatingListener is paired with AppRatingServiceProvider from app.rating and passes true.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(AppRatingListener.class)}),
          new AppRatingServiceProvider(), true, Scopes.defaultScope());
    }


    {
      // BadgeUiState from app.feed.challenge is paired with EvneRexPresenterFactory. Search by the
      // key when tracing it.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(BadgeUiState.class)}),
          new EvneRexPresenterFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ScreenContent.class)}),
          new PunctualQuizPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // ChallengeSurveyPresenter is paired with a provider named DependencyProvider from
      // app.feed2. The same package supplies the Rendezvous and Surprise presenter entries below.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ChallengeSurveyPresenter.class)}),
          new DependencyProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(RendezvousPresenter.class)}),
          new RendezvousPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // SurprisePresenter and its provider are written with their full app.feed2 names instead of
      // imports, while their neighbours from app.feed2 are imported. Either form names the same
      // class.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(app.feed2.SurprisePresenter.class)}),
          new app.feed2.SurprisePresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CardList.class)}),
          new ChallengesPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // PostGameQuizFragment comes from app.postgame, and PostGameSubmissionPresenter below from
      // app.postgame2. They are separate keys with separate factories.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PostGameQuizFragment.class)}),
          new PostGameQuizFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PostGameSubmissionPresenter.class)}),
          new SubmissionPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // GameFeedItemModel is paired with OnTheFlyGameItemProvider from feed.gamecard.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameFeedItemModel.class)}),
          new OnTheFlyGameItemProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ContentCard.class)}), new ContentCardProvider(),
          false, Scopes.defaultScope());
    }


    {
      // QuestionViewModel comes from app.model with LockedQuestionPresenterFactory. It is separate
      // from QuestionScreen in app.button2, which is registered above.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(QuestionViewModel.class)}),
          new LockedQuestionPresenterFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PredictionCardPresenter.class)}),
          new PredictionCardPresenterFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PredictorFeedCard.class)}),
          new PredictorFeedCardFactory(), false, Scopes.defaultScope());
    }


    {
      // Page from app.ui.scoring is paired with PlayersFactory. Page is a generic name, so any
      // code asking this scope for that Page type gets this factory's result.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(Page.class)}), new PlayersFactory(), false,
          Scopes.defaultScope());
    }


    {
      // The ticketing session is the AuthenticationRepository that AppInjection binds; the
      // service that the tabs and ticket screens use wraps it.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(TicketmasterSession.class)}),
          () -> (TicketmasterSession) getInstance(TypeKey.of(AuthenticationRepository.class), Scopes.defaultScope()),
          true, Scopes.defaultScope());
      // The lambda body runs only when the provider is invoked. It then resolves
      // TicketmasterSession from this scope, which in turn resolves AuthenticationRepository
      // through the entry above. Each invocation constructs a new AndroidTicketmasterService, so
      // whether one object is reused depends on how the scope treats this provider's results. If
      // the object behind AuthenticationRepository does not implement TicketmasterSession, the
      // cast above fails with ClassCastException at that moment.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(AndroidTicketmasterService.class)}),
          () -> new AndroidTicketmasterService(getInstance(TypeKey.of(TicketmasterSession.class), Scopes.defaultScope())),
          true, Scopes.defaultScope());
    }


    {
      // BlurViewModel, ChallengeCardView and ProgressionView all come from app.model.quiz, each
      // with its own provider. All three pass false.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(BlurViewModel.class)}),
          new BlurViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ChallengeCardView.class)}),
          new ChallengeCardPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ProgressionView.class)}),
          new ProgressionPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ScoreboardViewModel.class)}),
          new ScoreboardViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // ClubViewState and GuestViewModel come from app.club with separate providers. They are
      // separate from the login.club ClubLoginState entry above.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ClubViewState.class)}),
          new ClubViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GuestViewModel.class)}),
          new GuestViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // This opens a run of storage entries, all passing true: CacheTaskFactory, FileContentStore,
      // CacheKeyFactory, ModelCache, ModelJsonMapperRegistry and RetryPolicy.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CacheTaskFactory.class)}),
          new CacheFactoryProvider(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(FileContentStore.class)}),
          new FileContentStoreProvider(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CacheKeyFactory.class)}),
          new DefaultCacheKeyFactoryProvider(), true, Scopes.defaultScope());
    }


    {
      // ModelCache and ModelJsonMapperRegistry come from app.store, like FileContentStore and
      // CacheKeyFactory. ModelCache is registered before the mapper registry.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ModelCache.class)}), new ModelCacheProvider(),
          true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ModelJsonMapperRegistry.class)}),
          new ModelJsonMapperRegistryProvider(), true, Scopes.defaultScope());
    }


    {
      // RetryPolicy from app.di4 is paired with FixedRetryPolicyProvider. The two provider classes
      // nested in ServiceFactoryHolder, from the same package, come a few entries later.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(RetryPolicy.class)}),
          new FixedRetryPolicyProvider(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CardDetailsLayout.class)}),
          new CardDetailsPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(GameViewModel.class)}),
          new GameHeaderPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // CalendarContent is paired with ComponentProvider2, and CalendarState with
      // CalendarPresenterProvider. Both come from app.calendar2.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CalendarContent.class)}),
          new ComponentProvider2(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(CalendarState.class)}),
          new CalendarPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(HomeViewModel.class)}),
          new HomeControllerProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(TeamViewModels.class)}),
          new TeamViewModelProvider(), false, Scopes.defaultScope());
    }


    {
      // HeaderViewModel from app.header is paired with TeamStatsPresenterProvider.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(HeaderViewModel.class)}),
          new TeamStatsPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ContainerSection.class)}),
          new RosterPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // ColorResolver passes true. It sits among team and player view keys that all pass false.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ColorResolver.class)}),
          new TeamColorResolverFactory(), true, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PlayerProfile.class)}),
          new PlayerDetailsFactory(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PlayerDetailsContract.class)}),
          new PlayerDetailsViewModelFactory(), false, Scopes.defaultScope());
    }


    {
      // StandingsRow comes from app.standings2, and StandingsHeaderViewModel from app.standings3.
      // The two standings keys come from different packages and have separate providers.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(StandingsRow.class)}), new StandingsRowFactory(),
          false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(StandingsHeaderViewModel.class)}),
          new StandingsPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(PageModel.class)}),
          new OnboardingPresenterProvider(), false, Scopes.defaultScope());
    }


    {
      // SettingsManager comes from app.settings, a different package from the SettingsConfig key
      // in app.settings3 and from the SettingsCache injector in staticpage.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(SettingsManager.class)}),
          new SettingsManagerFactory(), true, Scopes.defaultScope());
    }


    {
      // The provider is a class nested in ServiceFactoryHolder. This entry and the
      // HttpOperationFactory one after it are the last bindProvider calls in configure.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(ComponentFactory.class)}),
          new ServiceFactoryHolder.TokenStoreProvider(), true, Scopes.defaultScope());
    }


    {
      // HttpOperationFactory comes from app.codec, while its provider is the second class nested
      // in ServiceFactoryHolder.
      bindProvider(Arrays.asList(new TypeKey<?>[] {TypeKey.of(HttpOperationFactory.class)}),
          new ServiceFactoryHolder.HttpEngineProvider(), true, Scopes.defaultScope());
    }


    {
      // bind(...) entries take the key type directly rather than a TypeKey list. Each passes this
      // scope plus a string template. AppScope.this is simply this scope; the qualified form
      // changes nothing here. The template keeps its braces as written; nothing in this method
      // fills in "{apiBaseUrl}".
      bind(SportsApi.class, new SportsApiClient(AppScope.this, "{apiBaseUrl}"));
    }


    {
      // Same shape as the SportsApi entry. Each bind(...) entry uses a different placeholder name, so
      // the four clients are not tied to one shared template string.
      bind(ClientRequests.class, new ClientRequestsImpl(AppScope.this, "{telleLioApiBaseUrl}"));
    }


    {
      // The AuthApi client uses its own placeholder name, different from the other three bind(...)
      // templates.
      bind(AuthApi.class, new AuthApiClient(AppScope.this, "{ax2SSOApiBaseUrl}"));
    }


    {
      // This is the only one of the four templates with a path after its placeholder, so whatever
      // replaces the placeholder is followed by "/games".
      bind(QuizRequestFactory.class,
          new QuizRequestFactoryImpl(AppScope.this, "{challengeApiBaseUrl}/games"));
    }


    {
      // From here on, each entry pairs a class with an injector constructed around this scope.
      // These run after all bindProvider(...) and bind(...) calls above, so every one of those calls has
      // returned before any injector here is built. None of these classes is also a key in the
      // bindProvider(...) entries above. Injector names end in either "Injector" or "MembersInjector", so
      // search by the class when tracing one.
      registerInjector(FormValidator.class, new FormValidatorInjector(AppScope.this));
    }


    {
      // The injector classes that end in MembersInjector all come from app.game3 and app.profile.
      // The rest end in Injector, so both suffixes need searching.
      registerInjector(SeldeZaCache.class, new SeldeZaCacheMembersInjector(AppScope.this));
    }


    {
      registerInjector(ProfileLoader.class, new ProfileLoaderMembersInjector(AppScope.this));
    }


    {
      // DossierVideosDataSource is paired with DossierVideosInjector. That injector name drops the
      // class's DataSource suffix, as RelatedVideosInjector and TagVideosInjector do for their
      // caches.
      registerInjector(DossierVideosDataSource.class, new DossierVideosInjector(AppScope.this));
    }


    {
      registerInjector(SeasonEventProvider.class, new SeasonEventProviderInjector(AppScope.this));
    }


    {
      registerInjector(CachedResource.class, new CachedResourceInjector(AppScope.this));
    }


    {
      registerInjector(ArticleCache.class, new ArticleCacheInjector(AppScope.this));
    }


    {
      registerInjector(EventProvider.class, new EventProviderInjector(AppScope.this));
    }


    {
      // UserProfileRequest is paired with ProfileRequestInjector. Both come from app.profile2, as
      // does UserProfileProvider, whose injector is registered further down.
      registerInjector(UserProfileRequest.class, new ProfileRequestInjector(AppScope.this));
    }


    {
      registerInjector(SeasonEventsCache.class, new SeasonEventsCacheInjector(AppScope.this));
    }


    {
      registerInjector(RelatedGamesCache.class, new RelatedGamesCacheMembersInjector(AppScope.this));
    }


    {
      registerInjector(FeedCardCache.class, new FeedCardCacheInjector(AppScope.this));
    }


    {
      registerInjector(PlayerProvider.class, new PlayerProviderInjector(AppScope.this));
    }


    {
      registerInjector(PredictorCache.class, new PredictorCacheInjector(AppScope.this));
    }


    {
      registerInjector(UserProfileProvider.class, new UserProfileInjector(AppScope.this));
    }


    {
      registerInjector(FeedCache.class, new FeedCacheInjector(AppScope.this));
    }


    {
      // TicketmasterEventCache comes from the ticketing package. It is separate from the
      // TicketmasterSession and AndroidTicketmasterService provider entries.
      registerInjector(TicketmasterEventCache.class, new TicketmasterEventCacheInjector(AppScope.this));
    }


    {
      registerInjector(SettingsCache.class, new SettingsCacheInjector(AppScope.this));
    }


    {
      registerInjector(NewsCache.class, new NewsCacheInjector(AppScope.this));
    }


    {
      registerInjector(RosterCache.class, new RosterCacheInjector(AppScope.this));
    }


    {
      registerInjector(GameArticlesCache.class, new GameArticlesCacheMembersInjector(AppScope.this));
    }


    {
      registerInjector(StandingsCache.class, new StandingsCacheInjector(AppScope.this));
    }


    {
      registerInjector(StaticPageCache.class, new StaticPageCacheInjector(AppScope.this));
    }


    {
      registerInjector(PostgameCache.class, new PostgameCacheInjector(AppScope.this));
    }


    {
      // GameCache and the other app.game3 caches are registered in no particular grouping:
      // SeldeZaCache comes first and GameSummaryRepository near the end.
      registerInjector(GameCache.class, new GameCacheMembersInjector(AppScope.this));
    }


    {
      registerInjector(GameVideosCache.class, new GameVideosCacheMembersInjector(AppScope.this));
    }


    {
      registerInjector(PlayerCache.class, new PlayerCacheInjector(AppScope.this));
    }


    {
      registerInjector(GarvoZoCache.class, new GarvoZoCacheInjector(AppScope.this));
    }


    {
      // GameSummaryRepository is the only class with the Repository suffix among the injector
      // entries. Its injector comes from app.game3 like the game caches.
      registerInjector(GameSummaryRepository.class, new GameSummaryRepositoryMembersInjector(AppScope.this));
    }


    {
      registerInjector(RelatedVideosCache.class, new RelatedVideosInjector(AppScope.this));
    }


    {
      registerInjector(TagVideosCache.class, new TagVideosInjector(AppScope.this));
    }


    {
      // Files are read and written through one LocalStorage (FileContentStore, ModelCache).
      bind(LocalStorage.class, new LocalStorage());
      // The tickets tab's scheduler field.
      bind(AppSchedulers.class, new AppSchedulers());
    }


    {
      // The data sources that ResourceFactory creates.
      registerInjector(SimpleDataSource.class, new SimpleDataSourceInjector(AppScope.this));
      // These data-source injectors follow the LocalStorage and AppSchedulers bindings in the
      // block above. Those are the only bind(...) calls that come after any registerInjector
      // entry.
      registerInjector(NamedDataSource.class, new NamedDataSourceInjector(AppScope.this));
      registerInjector(PairDataSource.class, new PairDataSourceInjector(AppScope.this));
      registerInjector(IndexedDataSource.class, new IndexedDataSourceInjector(AppScope.this));
      // NodeDataSource is the last registration in configure. Nothing further is added to the
      // scope by this method.
      registerInjector(NodeDataSource.class, new NodeDataSourceInjector(AppScope.this));
    }
  }
}
