/*
 * Caches one paged feed of cards per SportsBrand. Cards are fetched through QueryApi and stored on
 * disk as a CardList, which callers receive as a list of FeedModule. getFromIndex and
 * getLastSincePublishedAt read the paging cursor from the stored CardList. fetchNextPageObservable
 * passes both cursor values to the query, and mergeNextPageData appends a fetched page to the
 * stored cards. The QueryApi field is set by FeedCacheInjector, so injection must happen before
 * any fetch. The cache file name ends with the feed type's key, which keeps each feed type in its
 * own file.
 */
package app.feed.cache;

import app.api.FeedCardsResponse;
import app.constants.TeamConfig;
import app.deeplink2.ListMerger;
import app.graph.Article;
import app.graph.CardList;
import app.graph.FeedCards;
import app.graph.FeedModule;
import app.graph.SportsBrand;
import app.graph.Video;
import app.json.IsoDates;
import app.repository.FeedPagedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import storage.path.FilePath;

import java.util.Date;
import java.util.List;

public class FeedCache extends FeedPagedResource<FeedCardsResponse, CardList, List<FeedModule>> {
  /**
   * Filled by FeedCacheInjector and left out of Java serialization by transient; until injection
   * it is null and any fetch throws NullPointerException.
   */
  transient QueryApi compiledQueryApi;
  final SportsBrand feedType;

  public FeedCache(SportsBrand feedType) {
    this.feedType = feedType;
  }

  @Override
  protected String dataInfo(List<FeedModule> feedModules) {
    // Returning early here keeps a null list away from cardFirstCardInfo, which reads the list
    // without a null check.
    if (feedModules == null || feedModules.isEmpty()) {
      return " count 0";
    }
    return " count: " + feedModules.size() + " info: " + cardFirstCardInfo(feedModules);
  }

  /**
   * Describes only the first module. ARTICLE and VIDEO give the first item's title, or the
   * module's publish date when there are no items or the item has no article or video. Other known
   * types give a fixed label or the date. A null type, an unlisted type or an empty list gives "no
   * card!". The list itself must not be null.
   */
  public static String cardFirstCardInfo(List<FeedModule> feedModules) {
    if (!feedModules.isEmpty()) {
      FeedModule first = feedModules.get(0);
      if (first.getType() != null) {
        switch (first.getType()) {
          case ARTICLE:
            // getItems() must not be null here, and an empty item list falls through to the
            // publish date.
            if (!first.getItems().isEmpty()) {
              Article article = first.getItems().get(0).getArticle();
              if (article != null) {
                return "article: " + article.getTitle();
              }
            }
            return "article: " + first.getPublishedAt();
          case VIDEO:
            if (!first.getItems().isEmpty()) {
              Video video = first.getItems().get(0).getVideo();
              if (video != null) {
                return  "video: " + video.getTitle();
              }
            }
            return "video: " + first.getPublishedAt();
          case CUSTOM:
            return "custom: " + first.getPublishedAt();
          case DOSSIER:
            return "dossier";
          case GAME:
            return "game: " + first.getPublishedAt();
          case DAILY_QUIZ:
            return "daily quiz";
          case POST_GAME_QUIZ:
            return "post game quiz";
          case RENDEZ_VOUS_CHALLENGE:
            return "rendez-vous";
          case SURPRISE_CHALLENGE:
            return "rendez-surprise";
          case EXTERNAL_PREDICTOR:
            return "predictor";
          default:
            break;
        }
      }
    }
    return "no card!";
  }

  private String buildCacheKey() {
    // The key is "fetchFeedCards-", a fixed literal, "-" and the feed type's key, so feed types
    // with different keys never share an entry.
    return "fetchFeedCards" + "-" + "f1ef24fc19c9306b1a82a950d90736af" + "-" + feedType.getKey();
  }

  @Override
  protected long getCacheDurationInMs() {
    return TeamConfig.shortDelayMillis;
  }

  @Override
  protected Integer getFromIndex(CardList rawData) {
    // Null when nothing is stored yet.
    return rawData != null ? rawData.getLastIndex() : null;
  }

  @Override
  protected CardList mergeNextPageData(CardList currentPageRawData, CardList nextPageRawData) {
    // Both pages must be non-null. The cursor comes from the newer page so the next request
    // continues after it; e.g. current lastIndex 10 and next lastIndex 20 give a merged list
    // holding the cards of both, with lastIndex 20.
    return FeedCards.builder()
        .cards(ListMerger.mergeLists(currentPageRawData.getCards(), nextPageRawData.getCards()))
        .lastIndex(nextPageRawData.getLastIndex())
        .lastPublishedAt(nextPageRawData.getLastPublishedAt())
        .build();
  }

  @Override
  protected String getLastSincePublishedAt(CardList rawData) {
    if (rawData != null) {
      Date lastPublishedAt = rawData.getLastPublishedAt();
      // Null when there is no stored data or no date; otherwise the date is formatted in UTC by
      // IsoDates.
      return lastPublishedAt != null ? IsoDates.formatUtc(lastPublishedAt) : null;
    } else {
      return null;
    }
  }

  @Override
  protected CardList networkToDisk(FeedCardsResponse networkData) {
    // Only the feedCards part of the response is kept, and it is what gets written to disk.
    return networkData.getFeedCards();
  }

  @Override
  protected List<FeedModule> diskToModel(CardList diskData) {
    return diskData.getCards();
  }

  @Override
  protected Class<CardList> diskClass() {
    return CardList.class;
  }

  @Override
  protected SCRATCHObservable<FeedCardsResponse> fetchNextPageObservable(String sincePublishedAt, Integer fromIndex) {
    return compiledQueryApi.fetchFeedCards(sincePublishedAt, fromIndex, feedType);
  }

  @Override
  protected SCRATCHObservable<FeedCardsResponse> fetchObservable(com.dralanor.scratch.core.event.SubscriptionGroup callerContext) {
    // The initial load ignores callerContext and sends both cursors as null, which asks for the
    // first page.
    return fetchNextPageObservable(null, null);
  }

  @Override
  protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
    return cacheKeyFactory.createKeyWithVariant(baseCachePath(), buildCacheKey());
  }

}
