/*
 * Declares one method per content request, so callers get every request as an Operation and never
 * build it themselves. Paged lists take a page number and a page size, item lookups take the
 * item's id as a string, and fetchEvents takes its year range as two strings.
 */
package app.sports.api;

import app.operation.Operation;

/**
 * The content API (persisted GraphQL queries over GET). Each call returns an operation that
 * performs the request once started.
 */
public interface SportsApi {

    Operation fetchApplicationSettings();

    Operation fetchArticle(String articleId);

    Operation fetchChallengeRules(String type);

    Operation fetchEvents(String startYear, String endYear);

    Operation fetchFeedCard(String cardId);

    /**
     * fromIndex is a boxed Integer, unlike the int paging arguments elsewhere, so a caller can
     * pass null.
     */
    Operation fetchFeedCards(String untilPublishedAt, Integer fromIndex, String feedType);

    Operation fetchFeedNewsCustomContent(String id);

    Operation fetchGame(String gameId);

    Operation fetchGameArticles(int page, int pageSize, String gameId);

    Operation fetchGameVideos(int page, int pageSize, String gameId);

    Operation fetchNewsArticle(int page, int pageSize);

    Operation fetchSeldeZa(String gameId);

    Operation fetchPlayer(String playerId);

    Operation fetchRelatedGames(String gameId);

    Operation fetchRelatedVideos(int page, int pageSize, String videoId);

    Operation fetchRoster();

    Operation fetchStandings();

    Operation fetchStaticPage(String type);

    Operation fetchTicketProducts();

    Operation fetchVideos(int page, int pageSize, String tagType, String tagValue);
}
