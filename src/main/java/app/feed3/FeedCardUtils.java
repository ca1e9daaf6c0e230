/*
 * Static helpers for the feed list and its filter. Each indexOf method except indexOfId finds the
 * first card of one type that holds exactly the given component object, and returns -1 when none
 * matches. insertAds copies the list and slots ad cards in at the steps StepChecker reports.
 * observeCards builds the FeedFilter stream by combining a login state from a remote fetch, the
 * profile's user flags and the schema's cohort ids. hasContent tells whether a FeedModule carries
 * the data its type needs.
 */
package app.feed3;

import app.deeplink2.StepChecker;
import app.detail.QuickActionsCard;
import app.dossier.feed.FeedCardView;
import app.events2.ResultState;
import app.events2.TripleCombineObservable;
import app.feed.challenge.BadgeUiState;
import app.feed.game.GameFeedItem;
import app.feed2.QuizState;
import app.graph.ChallengeType;
import app.graph.Cohort;
import app.graph.ContentItem3;
import app.graph.ExternalViewers;
import app.graph.FeedModule;
import app.graph.User;
import app.model.game.GameFeedCard;
import app.remote.RemoteService;
import app.repository.ResourceFactory;
import app.sso.BaseAuthenticationState;
import app.constants.LocalizedStringKey;
import app.videocard.VideoCard;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.ConstantObservable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import localization.LocalizedStringSource;
import ticketing2.TicketProvider;
import predictor.PredictorItem;
import profile.ProfileResponse;
import te.ComponentFactory;
import com.annimon.stream.Stream;
import time.Clock;
import article.ArticleItem;
import util.ListUtils;

public abstract class FeedCardUtils {

  /**
   * Finds the first PUNCTUAL card whose quiz's survey is the given QuizState object, or returns
   * -1.
   */
  static int indexOfPunctualChallenge(List<FeedItem> items, QuizState quizState) {
    FeedItem punctualChallenge = Stream.of(items)
        .filter(item -> isPunctualCard(quizState, item))
        .findFirst()
        .orElse(null);
    return punctualChallenge != null ? items.indexOf(punctualChallenge) : -1;
  }

  private static boolean isPunctualCard(QuizState quizState, FeedItem item) {
    // Reference comparison: an equal but distinct QuizState does not match.
    return item.getType() == FeedItemType.PUNCTUAL
        && item.getPunctualQuiz().getSurvey() == quizState;
  }

  /**
   * Same search for the VIDEO card that holds exactly this VideoCard.
   */
  static int indexOfVideo(List<FeedItem> items, VideoCard videoCard) {
    FeedItem video = Stream.of(items)
        .filter(item -> isVideoCard(videoCard, item))
        .findFirst()
        .orElse(null);
    return video != null ? items.indexOf(video) : -1;
  }

  private static boolean isVideoCard(VideoCard videoCard, FeedItem item) {
    return item.getType() == FeedItemType.VIDEO
        && item.getVideo() == videoCard;
  }

  /**
   * Returns a new list and leaves sponsoredFeed unchanged. The loop walks sponsoredFeed with its
   * original indexes, so the step test always sees positions in the feed without ads.
   */
  static List<FeedItem> insertAds(List<FeedItem> sponsoredFeed,
                                  int adPosition,
                                  int adFrequency,
                                  ComponentFactory injector,
                                  LocalizedStringSource localizedStringSource) {

    List<FeedItem> adModules = new ArrayList<>(sponsoredFeed);

    Stream.of(sponsoredFeed).forEachIndexed((index, item) -> insertAdAt(adPosition, adFrequency, adModules, sponsoredFeed, injector, localizedStringSource, index, item));

    return adModules;
  }

  private static void insertAdAt(int adPosition, int adFrequency, List<FeedItem> adModules, List<FeedItem> sponsoredFeed, ComponentFactory injector, LocalizedStringSource localizedStringSource, int index, FeedItem feedModule) {
    boolean isStepReached = StepChecker.isStepReached(index, adPosition, adFrequency);

    // Example: in a 10-item feed with steps reached at indexes 2 and 5, the first ad goes to 3
    // with no shift; the copy then has 11 items, so the second goes to 5 + 1 + 1 = 7, just after
    // original item 5, which now sits at 6.
    if (isStepReached) {
      // shift by the number of ads already inserted before this position
      int sizeFixPosition = index + 1 + (adModules.size() - sponsoredFeed.size());
      adModules.add(sizeFixPosition, createAdCard(injector, localizedStringSource));
    }
  }

  /**
   * Ad cards are not bound to a module: only the type and the banner are set, so getCard returns
   * null for them and isSameAs compares them through getAd.
   */
  private static FeedItem createAdCard(ComponentFactory injector, LocalizedStringSource localizedStringSource) {

    FeedCard adFeedCard = new FeedCard(injector);
    adFeedCard.setType(FeedItemType.AD);
    adFeedCard.setAd(ComponentFactory.createBanner(LocalizedStringKey.AD_UNIT_ID_FEED, localizedStringSource, injector));

    return adFeedCard;
  }

  static List<FeedItem> identityList(List<FeedItem> items, ComponentFactory componentFactory) {
    // Returns the given list instance as is.
    return items;
  }

  static int indexOfArticle(List<FeedItem> items, ArticleItem article) {
    FeedItem articleCard = Stream.of(items)
        .filter(item -> isArticleCard(article, item))
        .findFirst()
        .orElse(null);
    return articleCard != null ? items.indexOf(articleCard) : -1;
  }

  private static boolean isArticleCard(ArticleItem article, FeedItem item) {
    return item.getType() == FeedItemType.ARTICLE
        && item.getArticle() == article;
  }

  private static SCRATCHObservable observeClubAds(RemoteService remoteService,
                                                  Clock clock,
                                                  ResourceFactory resourceFactory) {

    // Fetches the club ticket provider's result, casts each emitted value to
    // BaseAuthenticationState and turns it into a FeedFilter that carries the login state.
    return remoteService.fetch(TicketProvider.CLUB_1909_AX2)
        .switchMap(o -> {
          return createConsentState((BaseAuthenticationState) o);
        });
  }

  private static SCRATCHObservable createConsentState(BaseAuthenticationState o) {

    // The ticket flag stays false on every path. A logged-in state with both email and token gives
    // true directly; every other state passes o.isLoggedIn(), with a null state counting as logged
    // out.
    boolean hasTicketsForNextGame = false;

    if (o != null && o.isLoggedIn()) {
      String email = o.getEmail();
      String token = o.getAuthenticationToken();
      if (email != null && token != null) {
        return new ConstantObservable(FeedFilter.create(true, hasTicketsForNextGame));
      }
    }

    return new ConstantObservable(FeedFilter.create(o != null && o.isLoggedIn(), hasTicketsForNextGame));
  }

  static int indexOfBellCentreLinks(List<FeedItem> items, QuickActionsCard quickActionsCard) {
    FeedItem feedItem = Stream.of(items)
        .filter(item -> isBellCentreLinkCard(quickActionsCard, item))
        .findFirst()
        .orElse(null);
    return feedItem != null ? items.indexOf(feedItem) : -1;
  }

  private static boolean isBellCentreLinkCard(QuickActionsCard quickActionsCard, FeedItem item) {
    return item.getType() == FeedItemType.BELL_CENTRE_LINKS
        && item.getBellCenterQuickActions() == quickActionsCard;
  }

  /**
   * Matches on id alone, whatever the card type; feedCardId must not be null, since equals is
   * called on it.
   */
  static int indexOfId(List<FeedItem> items, String feedCardId) {
    FeedItem feedItem = Stream.of(items)
        .filter(item -> isCardWithId(feedCardId, item))
        .findFirst()
        .orElse(null);
    return feedItem != null ? items.indexOf(feedItem) : -1;
  }

  private static boolean isCardWithId(String feedCardId, FeedItem item) {
    return feedCardId.equals(item.getId());
  }

  /**
   * COLLAPSED_GAME cards hold the app.feed.game GameFeedItem, while full GAME cards hold a
   * GameFeedCard and are found by indexOfGame.
   */
  static int indexOfCollapsedGame(List<FeedItem> items, GameFeedItem gameFeedItem) {
    FeedItem feedItem = Stream.of(items)
        .filter(item -> isCollapsedGameCard(gameFeedItem, item))
        .findFirst()
        .orElse(null);
    return feedItem != null ? items.indexOf(feedItem) : -1;
  }

  private static boolean isCollapsedGameCard(GameFeedItem gameFeedItem, FeedItem item) {
    return item.getType() == FeedItemType.COLLAPSED_GAME
        && item.getCollapsedGame() == gameFeedItem;
  }

  static int indexOfEvneRex(List<FeedItem> items, BadgeUiState badgeUiState) {
    FeedItem feedItem = Stream.of(items)
        .filter(item -> isEvneRexCard(badgeUiState, item))
        .findFirst()
        .orElse(null);
    return feedItem != null ? items.indexOf(feedItem) : -1;
  }

  private static boolean isEvneRexCard(BadgeUiState badgeUiState, FeedItem item) {
    return item.getType() == FeedItemType.DAILY_VIEWING
        && item.getEvneRex() == badgeUiState;
  }

  static int indexOfDossierItem(List<FeedItem> items, FeedCardView feedCardView) {
    FeedItem feedItem = Stream.of(items)
        .filter(item -> isDossierItemCard(feedCardView, item))
        .findFirst()
        .orElse(null);
    return feedItem != null ? items.indexOf(feedItem) : -1;
  }

  private static boolean isDossierItemCard(FeedCardView feedCardView, FeedItem item) {
    // A dossier card matches when its carousel's item list contains the given view, according to
    // the list's contains.
    return item.getType() == FeedItemType.DOSSIER
        && item.getDossier().getItems().contains(feedCardView);
  }

  public static SCRATCHObservable observeCards(RemoteService remoteService,
                                               Clock clock,
                                               ResourceFactory resourceFactory) {

    // Combines the login filter, user flags and cohort ids; each combined triple is turned by
    // combineFeedItems into one FeedFilter that carries all four values.
    SCRATCHObservable clubAdsObservable = observeClubAds(remoteService, clock, resourceFactory);
    SCRATCHObservable userFlags = observeUserFlags(resourceFactory);
    SCRATCHObservable cohortIds = observeCohortIds(resourceFactory);
    TripleCombineObservable combineObservables = new TripleCombineObservable<>(clubAdsObservable, userFlags, cohortIds);

    return combineObservables.switchMap(item -> combineFeedItems((TripleCombineObservable.TripleValue) item));
  }

  private static SCRATCHObservable combineFeedItems(TripleCombineObservable.TripleValue tripleValue) {

    // Positions follow the constructor order above: first is the FeedFilter from observeClubAds,
    // second the flag list, third the cohort id list; reordering either side breaks the casts.
    return new ConstantObservable(FeedFilter.createWith(
        ((FeedFilter) tripleValue.first()).getIsLoggedIn(),
        ((FeedFilter) tripleValue.first()).getHasTicketsForNextGame(),
        ((List<String>) tripleValue.second()),
        ((List<String>) tripleValue.third())
        ));
  }

  public static SCRATCHObservable observeCohortIds(ResourceFactory resourceFactory) {
    // Each schema result is reduced to its list of cohort external ids.
    return resourceFactory.createSchemaSource().data().switchMap(result -> extractCohortIds((ResultState) result));
  }

  private static SCRATCHObservable extractCohortIds(ResultState<ExternalViewers> externalViewers) {

    ExternalViewers externalViewersData = externalViewers.getData();

    // Null data gives an empty list, and a null cohort list is treated as empty, so a list is
    // always emitted.
    if (externalViewersData == null) {
      return new ConstantObservable(Collections.emptyList());
    }

    return new ConstantObservable(Stream.of(ListUtils.nullToEmpty(externalViewersData.getCohorts()))
        .map(Cohort::getExternalId)
        .toList());
  }

  public static SCRATCHObservable observeUserFlags(ResourceFactory resourceFactory) {
    // Each profile result is reduced to the user's flag list.
    return resourceFactory.createWrappedSource().data().switchMap(result -> extractUserFlags((ResultState) result));
  }

  private static SCRATCHObservable extractUserFlags(ResultState<ProfileResponse> profileResponseResultState) {

    ProfileResponse profileResponse = profileResponseResultState.getData();

    // A missing profile or user gives an empty list; otherwise the user's flags are emitted as
    // returned.
    if (profileResponse != null) {
      User userProfile = profileResponse.getUser();

      if (userProfile != null) {
        return new ConstantObservable(userProfile.getFlags());
      }
    }

    return new ConstantObservable(Collections.emptyList());
  }

  /**
   * Finds the first GAME card holding exactly this GameFeedCard, or returns -1.
   */
  static int indexOfGame(List<FeedItem> items, GameFeedCard gameFeedCard) {
    FeedItem feedItem = Stream.of(items)
        .filter(item -> isGameCard(gameFeedCard, item))
        .findFirst()
        .orElse(null);
    return feedItem != null ? items.indexOf(feedItem) : -1;
  }

  private static boolean isGameCard(GameFeedCard gameFeedCard, FeedItem item) {
    return item.getType() == FeedItemType.GAME
        && item.getGame() == gameFeedCard;
  }

  static int indexOfPredictor(List<FeedItem> items, PredictorItem predictorItem) {
    FeedItem predictorItemIndex = Stream.of(items)
        .filter(item -> isPredictorCard(predictorItem, item))
        .findFirst()
        .orElse(null);
    return predictorItemIndex != null ? items.indexOf(predictorItemIndex) : -1;
  }

  private static boolean isPredictorCard(PredictorItem predictorItem, FeedItem item) {
    return item.getType() == FeedItemType.PREDICTOR
        && item.getPredictor() == predictorItem;
  }

  static boolean hasContent(FeedModule itemsListItem) {
    // Null types and types not listed in the outer switch give false. The five content types need
    // a non-empty item list whose first item has a non-null type and carries that type's content,
    // e.g. a VIDEO module whose first item has no video gives false; DOSSIER accepts an article, a
    // video or a custom card. The listed non-content types always pass.
    ChallengeType type = itemsListItem.getType();

    if (type != null) {

      switch (type) {
        case ARTICLE:
        case CUSTOM:
        case VIDEO:
        case DOSSIER:
        case GAME: {
          // An empty list or a first item without a type skips the inner switch and ends in the
          // final false.
          if (!itemsListItem.getItems().isEmpty() && itemsListItem.getItems().get(0).getType() != null) {

            ContentItem3 item = itemsListItem.getItems().get(0);

            switch (type) {
              case ARTICLE:
                return item.getArticle() != null;
              case VIDEO:
                return item.getVideo() != null;
              case CUSTOM:
                return item.getCustom() != null;
              case DOSSIER:
                return item.getDossierArticle() != null ||
                    item.getDossierVideo() != null ||
                    item.getDossierCustomCard() != null;
              case GAME:
                return item.getGame() != null;
              case DAILY_QUIZ:
                return true;
              default:
                return false;
            }
          }
          break;
        }

        case POST_GAME_QUIZ:
        case SURPRISE_CHALLENGE:
        case SURVEY_CHALLENGE:
        case RENDEZ_VOUS_CHALLENGE:
        case EXTERNAL_PREDICTOR:
        case DAILY_QUIZ:
        case DAILY_VIEWING_CHALLENGE:
        case ON_THE_FLY_CHALLENGE:
        case GAME_QUICK_ACTIONS:
          return true;
      }
    }

    return false;
  }
}
