/*
 * Builds data sources and injects their collaborators through the shared injection context before
 * returning them. Each public method creates one new instance, passes its arguments to that
 * constructor, and sends it through one of three register helpers. The helpers differ only in
 * their declared types. The class returned by a method is the one constructed in it, so callers
 * should check that class rather than rely on the method name.
 */
package app.repository;

import app.events.EventProvider;
import app.events.SeasonEventProvider;
import app.events.SeasonEventsCache;
import app.feed.cache.FeedCache;
import app.feed.cache.FeedCardCache;
import app.game3.GameArticlesCache;
import app.game3.GameCache;
import app.game3.GameSummaryRepository;
import app.game3.GameVideosCache;
import app.game3.SeldeZaCache;
import app.game3.RelatedGamesCache;
import app.graph.ContestType;
import app.graph.GraphSeasonRange;
import app.graph.League;
import app.graph.NamedValue;
import app.graph.SportsBrand;
import app.cache.news.ArticleCache;
import app.cache.news.NewsCache;
import app.challenges2.PredictorCache;
import ticketing.GroupchProfileCache;
import injection.InjectionContext;
import app.postgame4.PostgameCache;
import app.profile2.UserProfileRequest;
import app.profile2.UserProfileProvider;
import app.source.IndexedDataSource;
import app.source.NamedDataSource;
import app.source.NodeDataSource;
import app.source.PairDataSource;
import staticpage.SettingsCache;
import app.source.SimpleDataSource;
import app.videos2.DossierVideosDataSource;
import app.videos2.RelatedVideosCache;
import app.videos2.TagVideosCache;
import app.garvozo.GarvoZoCache;
import sportsdata.PlayerCache;
import sportsdata.PlayerProvider;
import sportsdata.RosterCache;
import sportsdata.StandingsCache;
import staticpage.StaticPageCache;

public class ResourceFactory {

    /**
     * Used only to inject members into each new source; the factory keeps no reference to the
     * sources it creates.
     */
    private final InjectionContext registry;

    /**
     * ResourceFactoryProvider creates the factory with its context.
     */
    ResourceFactory(InjectionContext registry) {
        this.registry = registry;
    }

    public DataSource createEmptySource() {
        // Every call returns a new instance; nothing is reused between calls.
        return registerSource(new RosterCache());
    }

    public DataSource createDefaultSource() {
        return registerSource(new StandingsCache());
    }

    public DataSource createSimpleSource() {
        return registerSource(new SimpleDataSource());
    }

    public DataSource createSchemaSource() {
        return registerSource(new GarvoZoCache());
    }

    public DataSource createRawSource() {
        return registerSource(new SettingsCache());
    }

    public DataSource createBasicSource() {
        return registerSource(new SeasonEventProvider());
    }

    public DataSource createWrappedSource() {
        return registerSource(new UserProfileProvider());
    }

    public DataSource createModelSource(League league) {
        // Constructor arguments are passed through unchanged; the factory does no checks on them.
        return registerSource(new StaticPageCache(league));
    }

    public DataSource createStringSource(String section) {
        return registerSource(new ArticleCache(section));
    }

    public DataSource createTypedSource(GraphSeasonRange graphSeasonRange) {
        return registerSource(new SeasonEventsCache(graphSeasonRange));
    }

    public DataSource createSpecialSource(String gameId) {
        return registerSource(new GameSummaryRepository(gameId));
    }

    public DataSource createTextSource(String articleId) {
        return registerSource(new EventProvider(articleId));

    }

    public DataSource createKeyedSource(String relatedGroupId) {
        return registerSource(new RelatedGamesCache(relatedGroupId));
    }

    public DataSource createNamedKeySource(String base64UserId) {
        return registerSource(new GameCache(base64UserId));
    }

    public DataSource createFileSource(String path) {
        return registerSource(new FeedCardCache(path));
    }

    public DataSource createLookupSource(String eventId) {
        return registerSource(new SeldeZaCache(eventId));
    }

    public DataSource createNamedSource(String url) {
        return registerSource(new NamedDataSource(url));
    }

    public DataSource createFilteredSource(String season) {
        return registerSource(new UserProfileRequest(season));
    }

    public DataSource createSearchSource(String tag) {
        return registerSource(new PlayerCache(tag));
    }

    public DataSource createQuerySource(String eventsUrl) {
        return registerSource(new PlayerProvider(eventsUrl));
    }

    public DataSource createPairSource(String firstKey, String secondKey) {
        // Both keys go to the constructor in the order given.
        return registerSource(new PairDataSource(firstKey, secondKey));
    }

    public DataSource createPairFilteredSource(String senderId, String receiverId) {
        return registerSource(new GroupchProfileCache(senderId, receiverId));
    }

    public DataSource createIndexedSource(String indexed, int expected) {
        // The string and the int go to the constructor unchanged.
        return registerSource(new IndexedDataSource(indexed, expected));
    }

    public DataSource createSourceFromNode(ContestType contestType) {
        return registerSource(new NodeDataSource(contestType));
    }

    public PagedDataSource createEmptyPagedSource() {
        return registerPagedSource(new NewsCache());
    }

    public PagedDataSource createDordetroSource() {
        // This method and the next build the same class with different SportsBrand constants.
        return registerPagedSource(new FeedCache(SportsBrand.DORDETRO));
    }

    public PagedDataSource createBellCentreSource() {
        return registerPagedSource(new FeedCache(SportsBrand.BELL_CENTRE));
    }

    public PagedDataSource createPagedSource(String eventsUrl) {
        return registerPagedSource(new RelatedVideosCache(eventsUrl));
    }

    public PagedDataSource createPagedKeySource(String base64UserId) {
        return registerPagedSource(new GameVideosCache(base64UserId));
    }

    public DataSource createWrappedPagedSource(String id) {
        // Registered as paged but declared to return DataSource, so callers must cast it to reach
        // the paging methods.
        return registerPagedSource(new GameArticlesCache(id));
    }

    public PagedDataSource createStringPagedSource(String id) {
        return registerPagedSource(new DossierVideosDataSource(id));
    }

    public PagedDataSource createRemotePagedSource(NamedValue value) {
        return registerPagedSource(new TagVideosCache(value));
    }

    public UpdatableDataSource createUpdatableSource(String url) {
        // Updatable sources also accept models pushed in through updateData().
        return registerUpdatableSource(new PostgameCache(url));
    }

    public UpdatableDataSource createUpdatableKeyedSource(String apiId) {
        return registerUpdatableSource(new PredictorCache(apiId));
    }

    /**
     * Injects members before returning, so collaborators are set before the caller can subscribe.
     */
    private DataSource registerSource(DataSource source) {
        registry.injectMembers(source);
        return source;
    }

    /**
     * Same as registerSource; this separate helper keeps the paged return type.
     */
    private PagedDataSource registerPagedSource(PagedDataSource source) {
        registry.injectMembers(source);
        return source;
    }

    /**
     * Same as registerSource, but keeps the updatable return type.
     */
    private UpdatableDataSource registerUpdatableSource(UpdatableDataSource source) {
        registry.injectMembers(source);
        return source;
    }
}
