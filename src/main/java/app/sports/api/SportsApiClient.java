/*
 * Builds one request Operation for each query of the SportsApi interface. Each one is a GET whose
 * query string carries a resolved query id, a resolved language value and the caller's arguments
 * under variables[...] keys. Every fetch method looks up its collaborators in the shared
 * InjectionContext under a Qualifier scope whose value is non_authenticated_http. It gets a
 * response adapter from a provider getter and wraps it in a ResponseDataReader, which becomes the
 * parser. When a CallFactory is bound under that scope, the RequestOperation is built later inside
 * a ChainedOperation factory; otherwise it is built at once with the same settings.
 */
package app.sports.api;

import app.codec.AbstractHttpOperation.CachePolicy;
import app.codec.HttpOperationFactory;
import app.operation.ChainedOperation;
import app.operation.DispatchQueue;
import app.operation.Operation;
import app.operation.OperationQueue;
import app.operation.RequestOperation;
import app.operation.SerialTaskQueue;
import injection.InjectionContext;
import http.request.HttpRequest;
import qualifier.Qualifier;
import scopes.Scopes;
import app.api.ApplicationSettingsResponseAdapter;
import app.api.ArticleResponseAdapter;
import app.api.ChallengeRulesResponseAdapter;
import app.api.EventsResponseMapper;
import app.api.FeedCardResponseAdapter;
import app.api.FeedCardsResponseAdapter;
import app.api.FeedNewsCustomContentResponseMapper;
import app.api.GameArticlesResponseAdapter;
import app.api.FetchGameResponseAdapter;
import app.api.GameVideosAdapter;
import app.api.NewsArticleAdapter;
import app.api.SeldeZaResponseMapper;
import app.api.SkaterResponseAdapter;
import app.api.RelatedGamesResponseAdapter;
import app.api.RelatedVideosResponseAdapter;
import app.api.RosterResponseAdapter;
import app.api.StandingsResponseAdapter;
import app.api.StaticPageResponseAdapter;
import app.api.TicketProductsAdapter;
import app.api.VideosAdapter;
import net.eltaria.CallFactory;
import app.interceptors.Interceptor;
import app.graphql.request.ResponseDataReader;
import app.metrics.Metrics;

/**
 * Keeps no per-request state. Each fetch call makes a fresh Scopes, HttpRequest and
 * RequestOperation, so calls share only the context and path fields. There is one fetch method per
 * query, and each differs from the others only in the key passed to resolve for the id parameter,
 * its variables and its provider.
 */
public final class SportsApiClient implements SportsApi {
  /**
   * Source of every collaborator and of all property resolution. The provider getters use
   * unqualified get lookups on it, and the fetch methods use Qualifier-scoped getQualified
   * lookups. The anonymous factories reach it through the enclosing instance, so they read the
   * same context when create() runs.
   */
  private final InjectionContext context;

  /**
   * Raw URL template shared by every fetch method. It is not resolved here but passed through
   * context.properties().resolve each time a RequestOperation is built. A placeholder in it
   * therefore takes the value the properties hold at build time, which in the chained branch is
   * when create() runs.
   */
  private String path;

  /**
   * Stores both arguments as given, without null checks. A null context only shows up as a
   * NullPointerException on the first provider or fetch call, and a bad path only shows up when a
   * request is resolved and built.
   */
  public SportsApiClient(InjectionContext context, String path) {
    this.context = context;
    this.path = path;
  }

  // Each provider getter returns the instance bound in the context, or a new one when none is bound.
  private ApplicationSettingsResponseAdapter applicationSettingsProvider() {
    // context.get looks the adapter up by class alone, with no Scopes, unlike the getQualified
    // calls in the fetch methods. When nothing is bound, every call makes its own new adapter, so
    // two operations built one after another do not share one.
    ApplicationSettingsResponseAdapter provider = context.get(ApplicationSettingsResponseAdapter.class);
    return provider == null ? new ApplicationSettingsResponseAdapter() : provider;
  }

  private ArticleResponseAdapter articleProvider() {
    ArticleResponseAdapter provider = context.get(ArticleResponseAdapter.class);
    return provider == null ? new ArticleResponseAdapter() : provider;
  }

  private ChallengeRulesResponseAdapter challengeRulesProvider() {
    ChallengeRulesResponseAdapter provider = context.get(ChallengeRulesResponseAdapter.class);
    return provider == null ? new ChallengeRulesResponseAdapter() : provider;
  }

  /**
   * Returns a mapper type rather than an adapter; fetchEvents is its only caller, so binding
   * EventsResponseMapper in the context changes how only event responses are parsed.
   */
  private EventsResponseMapper eventsProvider() {
    EventsResponseMapper provider = context.get(EventsResponseMapper.class);
    return provider == null ? new EventsResponseMapper() : provider;
  }

  /**
   * Single-card adapter used only by fetchFeedCard. Its class name differs by one letter from the
   * list adapter below, so the two providers must stay paired with their own methods.
   */
  private FeedCardResponseAdapter feedCardProvider() {
    FeedCardResponseAdapter provider = context.get(FeedCardResponseAdapter.class);
    return provider == null ? new FeedCardResponseAdapter() : provider;
  }

  /**
   * List adapter used only by fetchFeedCards; to replace the feed list parser, bind
   * FeedCardsResponseAdapter, not the singular FeedCardResponseAdapter.
   */
  private FeedCardsResponseAdapter feedCardsProvider() {
    FeedCardsResponseAdapter provider = context.get(FeedCardsResponseAdapter.class);
    return provider == null ? new FeedCardsResponseAdapter() : provider;
  }

  /**
   * Another mapper type like eventsProvider; fetchFeedNewsCustomContent is its only caller.
   */
  private FeedNewsCustomContentResponseMapper feedNewsCustomContentProvider() {
    FeedNewsCustomContentResponseMapper provider = context.get(FeedNewsCustomContentResponseMapper.class);
    return provider == null ? new FeedNewsCustomContentResponseMapper() : provider;
  }

  private GameArticlesResponseAdapter gameArticlesProvider() {
    GameArticlesResponseAdapter provider = context.get(GameArticlesResponseAdapter.class);
    return provider == null ? new GameArticlesResponseAdapter() : provider;
  }

  /**
   * Serves only fetchGame. The class looked up is FetchGameResponseAdapter, so that is the type to
   * bind to change how a single game response is parsed.
   */
  private FetchGameResponseAdapter gameProvider() {
    FetchGameResponseAdapter provider = context.get(FetchGameResponseAdapter.class);
    return provider == null ? new FetchGameResponseAdapter() : provider;
  }

  private GameVideosAdapter gameVideosProvider() {
    GameVideosAdapter provider = context.get(GameVideosAdapter.class);
    return provider == null ? new GameVideosAdapter() : provider;
  }

  private NewsArticleAdapter newsArticleProvider() {
    NewsArticleAdapter provider = context.get(NewsArticleAdapter.class);
    return provider == null ? new NewsArticleAdapter() : provider;
  }

  /**
   * Used only by fetchSeldeZa, which sends the same variables[gameId] key as fetchGame but parses
   * with this mapper.
   */
  private SeldeZaResponseMapper seldeZaProvider() {
    SeldeZaResponseMapper provider = context.get(SeldeZaResponseMapper.class);
    return provider == null ? new SeldeZaResponseMapper() : provider;
  }

  /**
   * Serves only fetchPlayer. The class looked up and created is SkaterResponseAdapter, so that is
   * the binding that controls how player responses are read.
   */
  private SkaterResponseAdapter playerProvider() {
    SkaterResponseAdapter provider = context.get(SkaterResponseAdapter.class);
    return provider == null ? new SkaterResponseAdapter() : provider;
  }

  private RosterResponseAdapter rosterProvider() {
    RosterResponseAdapter provider = context.get(RosterResponseAdapter.class);
    return provider == null ? new RosterResponseAdapter() : provider;
  }

  private StandingsResponseAdapter standingsProvider() {
    StandingsResponseAdapter provider = context.get(StandingsResponseAdapter.class);
    return provider == null ? new StandingsResponseAdapter() : provider;
  }

  private StaticPageResponseAdapter staticPageProvider() {
    StaticPageResponseAdapter provider = context.get(StaticPageResponseAdapter.class);
    return provider == null ? new StaticPageResponseAdapter() : provider;
  }

  private TicketProductsAdapter ticketProductsProvider() {
    TicketProductsAdapter provider = context.get(TicketProductsAdapter.class);
    return provider == null ? new TicketProductsAdapter() : provider;
  }

  private VideosAdapter videosProvider() {
    VideosAdapter provider = context.get(VideosAdapter.class);
    return provider == null ? new VideosAdapter() : provider;
  }

  /**
   * Used only by fetchRelatedGames; like the other getters it is called inside the branch that
   * builds the RequestOperation, so in the chained branch the lookup happens when create() runs.
   */
  private RelatedGamesResponseAdapter relatedGamesProvider() {
    RelatedGamesResponseAdapter provider = context.get(RelatedGamesResponseAdapter.class);
    return provider == null ? new RelatedGamesResponseAdapter() : provider;
  }

  /**
   * Used only by fetchRelatedVideos, the one paged query keyed by videoId rather than gameId.
   */
  private RelatedVideosResponseAdapter relatedVideosProvider() {
    RelatedVideosResponseAdapter provider = context.get(RelatedVideosResponseAdapter.class);
    return provider == null ? new RelatedVideosResponseAdapter() : provider;
  }

  /**
   * Query with no variables: only the resolved id and lang values go on the query string. Its
   * two-branch shape is the template every other fetch method follows, so the notes in this method
   * hold for them as well.
   */
  @Override
  public Operation fetchApplicationSettings() {
    // A fresh Scopes is built on every call and used for all qualified lookups below. Changing
    // this value string would move every collaborator of this method, including the CallFactory
    // that picks the branch, to a different binding at once.
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    // Looked up anew on each call, so which branch runs depends on what getQualified returns for
    // CallFactory under these scopes at that moment, not on anything fixed at construction.
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    // A non-null CallFactory selects deferred construction through ChainedOperation. Null selects
    // immediate construction of the same RequestOperation.
    if (callFactory != null) {
      // The anonymous factory captures the local scopes and the enclosing instance. scopes is
      // effectively final, which is what lets create() read it, and callFactory is handed to
      // ChainedOperation beside the factory.
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // This body runs only when ChainedOperation calls create(), not during
          // fetchApplicationSettings. The id property, the lang placeholder and path are therefore
          // resolved at that later time and may differ from their values when the method was
          // called.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchApplicationSettings-f1fdbffc522b556ea2760d4c7f76e634"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .build(context);

          // Every collaborator comes from the same scopes: the serial task queue, the operation
          // queue, the dispatch queue, the HttpOperationFactory given as method, the Interceptor
          // given as cache, and Metrics. The adapter from applicationSettingsProvider is wrapped
          // in a new ResponseDataReader on each build.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(applicationSettingsProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Same request as the chained branch, but resolved immediately. The two copies must be kept
      // in step: a parameter added to only one branch would make the request depend on whether a
      // CallFactory happens to be bound.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchApplicationSettings-f1fdbffc522b556ea2760d4c7f76e634"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .build(context);

      // Built eagerly, so every getQualified lookup and the provider call happen inside
      // fetchApplicationSettings itself, against the context as it stands then.
      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(applicationSettingsProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    // Either a ChainedOperation wrapping the factory or the RequestOperation itself. Callers see
    // only the Operation type and cannot tell which branch produced it.
    return operation;
  }

  /**
   * Same build as fetchApplicationSettings plus one argument, the article id, sent under
   * variables[articleId] next to the resolved id and lang values.
   */
  @Override
  public Operation fetchArticle(final String articleId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // articleId is read from the captured final parameter when create() runs. For an id of
          // "a1", the builder is given the pair variables[articleId] with "a1" unchanged; no
          // trimming or check is done here.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchArticle-28413965975bc09c953f35227ea188ea"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[articleId]", articleId)
              .build(context);

          // Responses are parsed by the ArticleResponseAdapter from articleProvider, looked up at
          // create() time in this branch.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(articleProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy of the chained request; keep the three parameters identical to the copy inside
      // create().
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchArticle-28413965975bc09c953f35227ea188ea"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[articleId]", articleId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(articleProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Sends its argument as variables[type], the same key fetchStaticPage uses, so only the resolved
   * id value tells the two queries apart.
   */
  @Override
  public Operation fetchChallengeRules(final String type) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // type goes to parameter exactly as supplied. No empty or null check is made here, so
          // such a value reaches HttpRequest unchanged.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchChallengeRules-d1b7a863264fc18afed88dc6be7c9a06"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[type]", type)
              .build(context);

          // Parsed by the adapter from challengeRulesProvider; the rest of the builder settings
          // match every other method.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(challengeRulesProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy of the same request, used when no CallFactory is bound under the
      // non_authenticated_http scope.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchChallengeRules-d1b7a863264fc18afed88dc6be7c9a06"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[type]", type)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(challengeRulesProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Takes the season bounds as two strings and nests them under variables[season]. For startYear
   * "A" and endYear "B", the builder is given variables[season][startYear] with "A" and
   * variables[season][endYear] with "B", beside id and lang.
   */
  @Override
  public Operation fetchEvents(final String startYear, final String endYear) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Both bounds are plain strings, so no numeric or ordering check happens here; a start
          // after the end is passed on as given.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchEvents-a744b9f24b96047b6f303090f69bc3bd"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[season][startYear]", startYear)
              .parameter("variables[season][endYear]", endYear)
              .build(context);

          // The parser wraps EventsResponseMapper from eventsProvider rather than an adapter
          // class.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(eventsProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy; both nested season keys must match the chained branch exactly, since the
      // brackets are part of the key strings.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchEvents-a744b9f24b96047b6f303090f69bc3bd"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[season][startYear]", startYear)
          .parameter("variables[season][endYear]", endYear)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(eventsProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Fetches one card by id, sent as variables[cardId] and parsed with FeedCardResponseAdapter;
   * fetchFeedCards is the list query with its own adapter.
   */
  @Override
  public Operation fetchFeedCard(final String cardId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // cardId is captured as a final parameter and read only when this request is built.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchFeedCard-94e56a0e462dfd281b5c8e68aeeb1fc9"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[cardId]", cardId)
              .build(context);

          // feedCardProvider is called here, so in this branch the adapter lookup happens at
          // create() time.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(feedCardProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy used when no CallFactory is bound; keep it identical to the request in
      // create().
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchFeedCard-94e56a0e462dfd281b5c8e68aeeb1fc9"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[cardId]", cardId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(feedCardProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Paged feed query with three arguments: untilPublishedAt and feedType as strings, and fromIndex
   * as a boxed Integer, each under its own variables key.
   */
  @Override
  public Operation fetchFeedCards(final String untilPublishedAt, final Integer fromIndex,
      final String feedType) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // fromIndex is an Integer, not an int like the page arguments elsewhere, so a caller may
          // pass null, and HttpRequest decides what a null value does. For untilPublishedAt "T",
          // fromIndex 20 and feedType "F", the builder gets variables[untilPublishedAt]=T,
          // variables[fromIndex]=20 and variables[feedType]=F.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchFeedCards-f1ef24fc19c9306b1a82a950d90736af"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[untilPublishedAt]", untilPublishedAt)
              .parameter("variables[fromIndex]", fromIndex)
              .parameter("variables[feedType]", feedType)
              .build(context);

          // Parsed with the plural FeedCardsResponseAdapter, distinct from the single-card adapter
          // in fetchFeedCard.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(feedCardsProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy with the same three variables; the order of parameter calls matches the chained
      // branch.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchFeedCards-f1ef24fc19c9306b1a82a950d90736af"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[untilPublishedAt]", untilPublishedAt)
          .parameter("variables[fromIndex]", fromIndex)
          .parameter("variables[feedType]", feedType)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(feedCardsProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * The plain id parameter and variables[id] are different keys. The first carries the resolved
   * query id and the second carries the caller's id argument, so renaming one must not touch the
   * other.
   */
  @Override
  public Operation fetchFeedNewsCustomContent(final String id) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Unlike most methods here, the key passed to resolve does not begin with the method
          // name; it starts with feedNewsCustomContent.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("feedNewsCustomContent-46cbbe733dc45e3d26c23c58b4316c45"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[id]", id)
              .build(context);

          // Parsed with FeedNewsCustomContentResponseMapper from feedNewsCustomContentProvider,
          // which no other method uses.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(feedNewsCustomContentProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy; both the resolved id key and variables[id] must stay the same as in the
      // chained branch.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("feedNewsCustomContent-46cbbe733dc45e3d26c23c58b4316c45"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[id]", id)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(feedNewsCustomContentProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Sends variables[gameId], the same key as fetchSeldeZa and fetchRelatedGames. The endpoint
   * is chosen only by the resolved id parameter.
   */
  @Override
  public Operation fetchGame(final String gameId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // gameId is passed through unchanged. The parsed result comes from
          // FetchGameResponseAdapter via gameProvider, which is what separates this query from
          // fetchSeldeZa and fetchRelatedGames.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchGame-6bc099377c0f240de078a468c04fc3e2"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[gameId]", gameId)
              .build(context);

          // Built inside create(), so the queues, Metrics and the adapter are fetched when
          // ChainedOperation asks for the operation.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(gameProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy used when getQualified returned null for CallFactory.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchGame-6bc099377c0f240de078a468c04fc3e2"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[gameId]", gameId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(gameProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Paged list for one game. page and pageSize are primitive ints, so they can never be null and
   * are always passed to parameter. For page 2, pageSize 20 and gameId "g", the builder gets
   * variables[page]=2, variables[pageSize]=20 and variables[gameId]=g.
   */
  @Override
  public Operation fetchGameArticles(final int page, final int pageSize, final String gameId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // No bounds check is made on page or pageSize; zero or negative values are passed on
          // unchanged.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchGameArticles-7200ab56d6e52b731288aeb8a22b8d28"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[page]", page)
              .parameter("variables[pageSize]", pageSize)
              .parameter("variables[gameId]", gameId)
              .build(context);

          // Parsed with GameArticlesResponseAdapter from gameArticlesProvider.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(gameArticlesProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy with the same three variables in the same order.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchGameArticles-7200ab56d6e52b731288aeb8a22b8d28"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[page]", page)
          .parameter("variables[pageSize]", pageSize)
          .parameter("variables[gameId]", gameId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(gameArticlesProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Same parameter layout as fetchGameArticles: page, pageSize and gameId. Only the resolved id
   * value and the GameVideosAdapter parser differ, so the provider call is the line to check when
   * the two are edited together.
   */
  @Override
  public Operation fetchGameVideos(final int page, final int pageSize, final String gameId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // The ints are passed straight to parameter; with page 0 and pageSize 0 the request
          // still goes out with those values, since nothing here rejects them.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchGameVideos-7b3dbb293f1a4bdfa5b584f7ce32ff95"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[page]", page)
              .parameter("variables[pageSize]", pageSize)
              .parameter("variables[gameId]", gameId)
              .build(context);

          // gameVideosProvider is the only source of the parser here; a binding for
          // GameVideosAdapter in the context replaces it for every build.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(gameVideosProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy; must match the chained branch parameter for parameter.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchGameVideos-7b3dbb293f1a4bdfa5b584f7ce32ff95"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[page]", page)
          .parameter("variables[pageSize]", pageSize)
          .parameter("variables[gameId]", gameId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(gameVideosProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Paging with no filter: only page and pageSize are sent as variables. With page 0 and pageSize
   * 10, the builder gets variables[page]=0 and variables[pageSize]=10 beside id and lang.
   */
  @Override
  public Operation fetchNewsArticle(final int page, final int pageSize) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Two variables only; adding a filter here would need the same change in the eager
          // branch below.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchNewsArticle-4e99c00213deb71ea6c96e8202616659"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[page]", page)
              .parameter("variables[pageSize]", pageSize)
              .build(context);

          // Parsed with NewsArticleAdapter from newsArticleProvider.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(newsArticleProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy used when no CallFactory is bound.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchNewsArticle-4e99c00213deb71ea6c96e8202616659"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[page]", page)
          .parameter("variables[pageSize]", pageSize)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(newsArticleProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Sends variables[gameId] like fetchGame. The resolved id value and the mapper from
   * seldeZaProvider are what make its result differ.
   */
  @Override
  public Operation fetchSeldeZa(final String gameId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // gameId is captured as a final parameter and read when create() builds the request.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchSeldeZa-2b546f5d95c97a9e7fa4a4373643719a"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[gameId]", gameId)
              .build(context);

          // seldeZaProvider is called per build, so without a binding each operation gets its own
          // SeldeZaResponseMapper.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(seldeZaProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy of the same request.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchSeldeZa-2b546f5d95c97a9e7fa4a4373643719a"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[gameId]", gameId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(seldeZaProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Looks up one player by playerId, sent as variables[playerId]. The parser wraps
   * SkaterResponseAdapter from playerProvider, the class to bind to change how player responses
   * are read.
   */
  @Override
  public Operation fetchPlayer(final String playerId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // playerId is passed unchanged; empty or null values are not checked here.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchPlayer-abf684d426a5669e1bcc8e251c4c3513"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[playerId]", playerId)
              .build(context);

          // Collaborators are fetched with the same scopes as every other method, so player
          // queries share queues and Metrics with them.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(playerProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy used when getQualified returns null for CallFactory.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchPlayer-abf684d426a5669e1bcc8e251c4c3513"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[playerId]", playerId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(playerProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Related games for one gameId. Like feedNewsCustomContent, its key passed to resolve starts
   * with relatedGames, without the method's fetch prefix.
   */
  @Override
  public Operation fetchRelatedGames(final String gameId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Same variables[gameId] key as fetchGame and fetchSeldeZa; only the resolved id and the
          // parser separate these three.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("relatedGames-870bb4751d51e299323ac7c43016dfa7"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[gameId]", gameId)
              .build(context);

          // Parsed with RelatedGamesResponseAdapter from relatedGamesProvider.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(relatedGamesProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy; the key passed to resolve for id must match the chained branch.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("relatedGames-870bb4751d51e299323ac7c43016dfa7"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[gameId]", gameId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(relatedGamesProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Paged query keyed by videoId rather than gameId. For page 1, pageSize 5 and videoId "v", the
   * builder gets variables[page]=1, variables[pageSize]=5 and variables[videoId]=v.
   */
  @Override
  public Operation fetchRelatedVideos(final int page, final int pageSize, final String videoId) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // The resolved key starts with relatedVideos rather than the method name, as with
          // relatedGames.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("relatedVideos-642f825d27ab5463ad5dd5936852ed1c"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[page]", page)
              .parameter("variables[pageSize]", pageSize)
              .parameter("variables[videoId]", videoId)
              .build(context);

          // Parsed with RelatedVideosResponseAdapter from relatedVideosProvider.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(relatedVideosProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy with the same three variables.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("relatedVideos-642f825d27ab5463ad5dd5936852ed1c"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[page]", page)
          .parameter("variables[pageSize]", pageSize)
          .parameter("variables[videoId]", videoId)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(relatedVideosProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * No arguments, so the request holds only the resolved id and lang. Two calls build equal
   * requests unless the properties change between them.
   */
  @Override
  public Operation fetchRoster() {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // With no captured arguments, create() depends only on the context and path, read when
          // it runs.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchRoster-9e6a931278dd1e21bdd95739330a1212"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .build(context);

          // Parsed with RosterResponseAdapter from rosterProvider.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(rosterProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy used when no CallFactory is bound.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchRoster-9e6a931278dd1e21bdd95739330a1212"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(rosterProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Another argument-free query. Only the resolved id value and the StandingsResponseAdapter
   * parser set it apart from fetchRoster and fetchTicketProducts.
   */
  @Override
  public Operation fetchStandings() {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Only id and lang are sent; the lang value comes from resolving the same braced
          // placeholder as every other method.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchStandings-9fa22cc3118c7d201351f993dc11d36e"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .build(context);

          // standingsProvider supplies the parser; everything else matches the shared builder
          // settings.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(standingsProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy of the two-parameter request.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchStandings-9fa22cc3118c7d201351f993dc11d36e"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(standingsProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Sends its argument under variables[type], the key fetchChallengeRules also uses. The resolved
   * id and the StaticPageResponseAdapter parser are what differ.
   */
  @Override
  public Operation fetchStaticPage(final String type) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // type is passed verbatim; no check on empty or null strings is made here.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchStaticPage-3dc3e19efe5522a86f34c7798422a4bb"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[type]", type)
              .build(context);

          // Parsed with StaticPageResponseAdapter from staticPageProvider.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(staticPageProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy used when getQualified returns null for CallFactory.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchStaticPage-3dc3e19efe5522a86f34c7798422a4bb"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[type]", type)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(staticPageProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Argument-free query parsed by TicketProductsAdapter. Its request differs from fetchRoster and
   * fetchStandings only in the resolved id value.
   */
  @Override
  public Operation fetchTicketProducts() {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Only id and lang are sent, both resolved from properties at build time.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchTicketProducts-2ec12020fb90430c73f071c954a81a27"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .build(context);

          // ticketProductsProvider is called on each build, so without a binding each operation
          // gets its own adapter.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(ticketProductsProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Immediate copy used when no CallFactory is bound.
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchTicketProducts-2ec12020fb90430c73f071c954a81a27"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(ticketProductsProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    return operation;
  }

  /**
   * Maps tagType and tagValue onto the nested keys variables[tag][type] and variables[tag][value],
   * so the argument names and the query keys differ. For page 1, pageSize 10, tagType "T" and
   * tagValue "V", the builder gets variables[page]=1, variables[pageSize]=10,
   * variables[tag][type]=T and variables[tag][value]=V.
   */
  @Override
  public Operation fetchVideos(final int page, final int pageSize, final String tagType,
      final String tagValue) {
    Scopes scopes = Scopes.builder(Qualifier.class)
        .set("value", "non_authenticated_http")
        .build();
    CallFactory callFactory = context.getQualified(CallFactory.class, scopes);
    Operation operation;
    if (callFactory != null) {
      operation = new ChainedOperation(new ChainedOperation.OperationFactory() {
        @Override public Operation create() {
          // Four variables, the most of any method here. Both tag keys carry brackets inside the
          // key string, so they must be copied exactly into the eager branch.
          HttpRequest request = HttpRequest.get("/")
              .parameter("id", context.properties().resolve("fetchVideos-40295d22ffc35364b013718f6dc6e594"))
              .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
              .parameter("variables[page]", page)
              .parameter("variables[pageSize]", pageSize)
              .parameter("variables[tag][type]", tagType)
              .parameter("variables[tag][value]", tagValue)
              .build(context);

          // Parsed with VideosAdapter from videosProvider, separate from the GameVideosAdapter
          // used by fetchGameVideos.
          return RequestOperation.builder()
              .url(context.properties().resolve(path))
              .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
              .operationQueue(context.getQualified(OperationQueue.class, scopes))
              .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
              .method(context.getQualified(HttpOperationFactory.class, scopes))
              .cache(context.getQualified(Interceptor.class, scopes))
              .request(request)
              .parser(new ResponseDataReader(videosProvider()))
              .metrics(context.getQualified(Metrics.class, scopes))
              .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
              .build();
        }
      }, callFactory);
    } else {
      // Eager copy; keep the tag keys and their order the same as in create().
      HttpRequest request = HttpRequest.get("/")
          .parameter("id", context.properties().resolve("fetchVideos-40295d22ffc35364b013718f6dc6e594"))
          .parameter("lang", context.properties().resolve("{currentLocalProperty}"))
          .parameter("variables[page]", page)
          .parameter("variables[pageSize]", pageSize)
          .parameter("variables[tag][type]", tagType)
          .parameter("variables[tag][value]", tagValue)
          .build(context);

      operation = RequestOperation.builder()
          .url(context.properties().resolve(path))
          .taskQueue(context.getQualified(SerialTaskQueue.class, scopes))
          .operationQueue(context.getQualified(OperationQueue.class, scopes))
          .dispatchQueue(context.getQualified(DispatchQueue.class, scopes))
          .method(context.getQualified(HttpOperationFactory.class, scopes))
          .cache(context.getQualified(Interceptor.class, scopes))
          .request(request)
          .parser(new ResponseDataReader(videosProvider()))
          .metrics(context.getQualified(Metrics.class, scopes))
          .cachePolicy(CachePolicy.USE_PROTOCOL_CACHE_POLICY)
          .build();
    }
    // As in every method here, callers get either the ChainedOperation or the RequestOperation
    // behind the same Operation type.
    return operation;
  }
}
