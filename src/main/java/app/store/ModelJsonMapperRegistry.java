/*
 * Chooses the BodyOperation that ModelCacheImpl hands to its read and write tasks for a model
 * class, from a chain of 26 exact-class tests. A class not listed fails at lookup, so a new model
 * type must be added here before it can be observed or persisted.
 */
package app.store;

import app.api.ArticleResponse;
import app.api.ArticleResponseAdapter;
import app.api.ApplicationSettingsResponseAdapter;
import app.api.ChallengeRulesResponse;
import app.api.ChallengeRulesResponseAdapter;
import app.api.EventsResponse;
import app.api.EventsResponseMapper;
import app.api.FeedCardResponseAdapter;
import app.api.FeedCardsResponse;
import app.api.FeedCardsResponseAdapter;
import app.api.FeedNewsCustomContentResponse;
import app.api.FeedNewsCustomContentResponseMapper;
import app.api.FetchGameResponseAdapter;
import app.api.GameResponse;
import app.api.HasArticles;
import app.api.HasTicketProducts;
import app.api.HasUserPredictionChallengeAnswer;
import app.api.HasVideos;
import app.api.HasViewer;
import app.api.ItemListResponse;
import app.api.ModelHolder;
import app.api.NewsArticleAdapter;
import app.api.SeldeZaResponse;
import app.api.SeldeZaResponseMapper;
import app.api.PlayerResponse;
import app.api.RelatedGamesResponseAdapter;
import app.api.RosterResponse;
import app.api.RosterResponseAdapter;
import app.api.SettingsResponse;
import app.api.SkaterResponseAdapter;
import app.api.StandingsResponse;
import app.api.StandingsResponseAdapter;
import app.api.StaticPageResponse;
import app.api.StaticPageResponseAdapter;
import app.api.TicketProductsAdapter;
import app.api.UserPredictionChallengeAnswerAdapter;
import app.api.VideosAdapter;
import app.api.ViewerAdapter;
import app.api.GarvoZoResponse;
import app.api.GarvoZoResponseMapper;
import app.codec.BodyOperation;
import app.graph.CardFeedConverter;
import app.graph.CardList;
import app.graph.EntryFeed;
import app.graph.PageMapper;
import app.graph.PagedEntriesConverter;
import app.graph.PagedFeed;
import app.postgame3.PostGameBase;
import app.postgame3.PostGameMapper;
import app.predictor.PredictorBase;
import app.predictor.PredictorMapper;

public class ModelJsonMapperRegistry {

    /**
     * Compares with equals, so only the exact listed class matches; a subclass or implementing
     * class of a listed type throws. Each call builds a new mapper instance.
     */
    @SuppressWarnings("unchecked")
    public BodyOperation getMapper(Class<?> modelClass) {
        // The listed classes are all distinct, so the order of the tests does not change which
        // mapper is returned.
        if (modelClass.equals(RosterResponse.class)) {
            return new RosterResponseAdapter();
        } else if (modelClass.equals(PlayerResponse.class)) {
            // Several pairings do not share a name, such as PlayerResponse with
            // SkaterResponseAdapter and GameResponse with FetchGameResponseAdapter.
            return new SkaterResponseAdapter();
        } else if (modelClass.equals(EventsResponse.class)) {
            return new EventsResponseMapper();
        } else if (modelClass.equals(StandingsResponse.class)) {
            return new StandingsResponseAdapter();
        } else if (modelClass.equals(GameResponse.class)) {
            return new FetchGameResponseAdapter();
        } else if (modelClass.equals(HasViewer.class)) {
            // HasViewer, HasArticles, HasVideos, HasUserPredictionChallengeAnswer and
            // HasTicketProducts match only when that exact type is passed, as in observe(path,
            // HasViewer.class).
            return new ViewerAdapter();
        } else if (modelClass.equals(HasArticles.class)) {
            return new NewsArticleAdapter();
        } else if (modelClass.equals(HasVideos.class)) {
            return new VideosAdapter();
        } else if (modelClass.equals(ArticleResponse.class)) {
            return new ArticleResponseAdapter();
        } else if (modelClass.equals(EntryFeed.class)) {
            // EntryFeed and PagedFeed from app.graph use two different mappers, PageMapper and
            // PagedEntriesConverter.
            return new PageMapper();
        } else if (modelClass.equals(PagedFeed.class)) {
            return new PagedEntriesConverter();
        } else if (modelClass.equals(SettingsResponse.class)) {
            return new ApplicationSettingsResponseAdapter();
        } else if (modelClass.equals(FeedCardsResponse.class)) {
            return new FeedCardsResponseAdapter();
        } else if (modelClass.equals(ItemListResponse.class)) {
            // ItemListResponse maps to RelatedGamesResponseAdapter, whose name differs from the
            // model's.
            return new RelatedGamesResponseAdapter();
        } else if (modelClass.equals(SeldeZaResponse.class)) {
            return new SeldeZaResponseMapper();
        } else if (modelClass.equals(tellelio.TelleLioUserProfile.class)) {
            // The TelleLio profile mapper comes from the tellelio package; the fully qualified
            // names keep these distinct from the app.api imports.
            return new tellelio.UserProfileMapper();
        } else if (modelClass.equals(CardList.class)) {
            return new CardFeedConverter();
        } else if (modelClass.equals(ModelHolder.class)) {
            // ModelHolder uses FeedCardResponseAdapter (singular), distinct from
            // FeedCardsResponseAdapter for FeedCardsResponse.
            return new FeedCardResponseAdapter();
        } else if (modelClass.equals(PredictorBase.class)) {
            return new PredictorMapper();
        } else if (modelClass.equals(PostGameBase.class)) {
            return new PostGameMapper();
        } else if (modelClass.equals(HasUserPredictionChallengeAnswer.class)) {
            return new UserPredictionChallengeAnswerAdapter();
        } else if (modelClass.equals(FeedNewsCustomContentResponse.class)) {
            return new FeedNewsCustomContentResponseMapper();
        } else if (modelClass.equals(StaticPageResponse.class)) {
            return new StaticPageResponseAdapter();
        } else if (modelClass.equals(GarvoZoResponse.class)) {
            return new GarvoZoResponseMapper();
        } else if (modelClass.equals(HasTicketProducts.class)) {
            return new TicketProductsAdapter();
        } else if (modelClass.equals(ChallengeRulesResponse.class)) {
            return new ChallengeRulesResponseAdapter();
        }

        // Reached for any unlisted class, e.g. String gives "ModelJsonMapperRegistry: Unmapped
        // model class java.lang.String"; it propagates out of observe or persist before a task
        // starts.
        throw new RuntimeException(ModelJsonMapperRegistry.class.getSimpleName() + ": Unmapped model class " + modelClass.getName());
    }
}
