/*
 * Wraps SportsApi so that each content query returns an observable for an operation that has
 * already been started. Every public method builds the operation from its arguments, passes it to
 * started(), and returns the observable. The cached data sources call these methods from
 * fetchObservable, so their fetch is started before the call returns. Some methods reshape their
 * arguments first, splitting a season into start and end years or a tag into type and value.
 */
package app.sports.api;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import app.graph.GraphSeasonRange;
import app.graph.NamedValue;
import app.graph.SportsBrand;
import app.operation.Operation;

/**
 * The content queries as observables: each call starts the matching {@link SportsApi} operation
 * and gives its observable, which emits the operation's result (DefaultResultApi) once.
 */
public class QueryApi {

    /**
     * The one SportsApi that every query is built on; QueryApi keeps no other state.
     */
    private final SportsApi api;

    public QueryApi(SportsApi api) {
        this.api = api;
    }

    /**
     * The observable is taken before start() is called and returned afterwards, so callers always
     * receive it from an operation that is already started. Nothing subscribes here, and each call
     * starts a separate operation.
     */
    private static SCRATCHObservable started(Operation operation) {
        SCRATCHObservable observable = operation.getObservable();
        operation.start();
        return observable;
    }

    public SCRATCHObservable fetchApplicationSettings() {
        return started(api.fetchApplicationSettings());
    }

    public SCRATCHObservable fetchArticle(String articleId) {
        return started(api.fetchArticle(articleId));
    }

    public SCRATCHObservable fetchChallengeRules(String type) {
        return started(api.fetchChallengeRules(type));
    }

    /**
     * season must not be null, since both years are read from it before the call.
     */
    public SCRATCHObservable fetchEvents(GraphSeasonRange season) {
        return started(api.fetchEvents(season.getStartYear(), season.getEndYear()));
    }

    public SCRATCHObservable fetchFeedCard(String cardId) {
        return started(api.fetchFeedCard(cardId));
    }

    /**
     * A null feedType sends a null key rather than throwing; the date and index are passed through
     * unchanged.
     */
    public SCRATCHObservable fetchFeedCards(String untilPublishedAt, Integer fromIndex, SportsBrand feedType) {
        return started(api.fetchFeedCards(untilPublishedAt, fromIndex, feedType != null ? feedType.getKey() : null));
    }

    public SCRATCHObservable fetchFeedNewsCustomContent(String id) {
        return started(api.fetchFeedNewsCustomContent(id));
    }

    public SCRATCHObservable fetchGame(String gameId) {
        return started(api.fetchGame(gameId));
    }

    public SCRATCHObservable fetchGameArticles(int page, int pageSize, String gameId) {
        return started(api.fetchGameArticles(page, pageSize, gameId));
    }

    public SCRATCHObservable fetchGameVideos(int page, int pageSize, String gameId) {
        return started(api.fetchGameVideos(page, pageSize, gameId));
    }

    /**
     * Maps to SportsApi.fetchNewsArticle, whose name is singular.
     */
    public SCRATCHObservable fetchNewsArticles(int page, int pageSize) {
        return started(api.fetchNewsArticle(page, pageSize));
    }

    public SCRATCHObservable fetchSeldeZa(String gameId) {
        return started(api.fetchSeldeZa(gameId));
    }

    public SCRATCHObservable fetchPlayer(String playerId) {
        return started(api.fetchPlayer(playerId));
    }

    public SCRATCHObservable fetchRelatedGames(String gameId) {
        return started(api.fetchRelatedGames(gameId));
    }

    public SCRATCHObservable fetchRelatedVideos(int page, int pageSize, String videoId) {
        return started(api.fetchRelatedVideos(page, pageSize, videoId));
    }

    public SCRATCHObservable fetchRoster() {
        return started(api.fetchRoster());
    }

    public SCRATCHObservable fetchStandings() {
        return started(api.fetchStandings());
    }

    public SCRATCHObservable fetchStaticPage(String type) {
        return started(api.fetchStaticPage(type));
    }

    public SCRATCHObservable fetchTicketProducts() {
        return started(api.fetchTicketProducts());
    }

    /**
     * A null tag sends both type and value as null; otherwise both come from the same tag.
     */
    public SCRATCHObservable fetchVideos(int page, int pageSize, NamedValue tag) {
        return started(api.fetchVideos(page, pageSize, tag != null ? tag.getType() : null, tag != null ? tag.getValue() : null));
    }
}
