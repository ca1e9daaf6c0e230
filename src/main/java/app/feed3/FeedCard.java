/*
 * Turns one FeedModule from the feed data into a typed feed card, then answers display and diffing
 * questions about it. bindItem hands the module to fillBuilder, which maps the module's
 * ChallengeType to a FeedItemType, builds the matching presenter or view model through the
 * ComponentFactory, and applies the result through the editor returned by edit(). Later calls such
 * as getCardKey, getTitle or attachListener go back through getCard, which picks the stored
 * component by the committed type, so they only return data after a bind. getText2 and isSameAs
 * supply the identity and content checks used when two cards are compared.
 */
package app.feed3;

import app.button.DiffItem;
import app.challenges.FeedSection;
import app.dossier.feed.CarouselView;
import app.feed.challenge.BadgeUiState;
import feed.gamecard.GameFeedItem;
import app.feed2.ChallengeSurveyPresenter;
import app.feed2.Feed;
import app.feed2.FeedArguments;
import app.feed2.RendezvousPresenter;
import app.feed2.SurprisePresenter;
import app.detail.QuickActionsCard;
import app.game2.GameWrapper;
import app.graph.ChallengeType;
import app.graph.ContentItem3;
import app.graph.ContentType;
import app.graph.FeedModule;
import app.graph.Game;
import app.graph.ImageSize;
import app.graph.PromoType;
import app.model.CardContent;
import app.model.game.GameFeedCard;
import app.model.quiz.BlurViewModel;
import app.model.quiz.ChallengeSize;
import app.postgame.PostGameQuizFragment;
import app.videocard.VideoCard;
import custom.ContentArgs;
import content.ContentViewModel;
import feed.gamecard.GameFeedItemModel;
import feed.gamecard.GameFeedItem;
import feed.gamecard.GameFeedType;
import java.util.List;
import java.util.UUID;
import logging.Logger;
import predictor.PredictorFeedItem;
import predictor.PredictorItem;
import util.ListUtils;
import app.deeplink2.ObjectUtils;
import items.BindableItem;
import te.ComponentFactory;
import article.ArticleItem;

/**
 * Holds a single card; the ComponentFactory given at construction is used for every component
 * built when a module is bound.
 */
public class FeedCard extends AbstractFeedItem implements BindableItem {

  /**
   * Tag passed to Logger.warn when getText2 has to fall back to a generated id.
   */
  private static final String LOG_TAG = "h";

  /**
   * Fallback identity, created on the first getText2 call for a card whose component is not a
   * DiffItem and reused afterwards, so the card keeps one id for its lifetime.
   */
  private String comparableId;
  private final ComponentFactory injector;

  public FeedCard(ComponentFactory injector) {
    this.injector = injector;
  }

  /**
   * Builds the presenter for one of the three punctual challenge kinds, each with its own promo
   * type and the FEED section. Any other ChallengeType yields null, and fillBuilder then leaves
   * the punctual slot empty.
   */
  private Feed getChallengeItem(ChallengeType cardType) {
    switch (cardType) {
      case RENDEZ_VOUS_CHALLENGE:
        return injector.create(RendezvousPresenter.class, new FeedArguments(PromoType.RENDEZ_VOUS_CLUB1909, FeedSection.FEED));
      case SURVEY_CHALLENGE:
        return injector.create(ChallengeSurveyPresenter.class, new FeedArguments(PromoType.SURVEY, FeedSection.FEED));
      case SURPRISE_CHALLENGE:
        return injector.create(SurprisePresenter.class, new FeedArguments(PromoType.SURPRISE, FeedSection.FEED));
    }

    return null;
  }

  /**
   * Returns the component stored for the committed card type by delegating to the matching getter.
   * Types with no branch here, such as AD, give null. So do slots that fillBuilder left unset.
   * Every accessor below goes through this method and returns null in those cases.
   */
  private BellCenterPresenter getCard() {

    switch (getType()) {
      case ARTICLE:
        return getArticle();
      case VIDEO:
        return getVideo();
      case COLLAPSED_GAME:
        return getCollapsedGame();
      case CUSTOM:
        return getCustom();
      case DAILY_QUIZ:
        return getDailyQuiz();
      case DAILY_VIEWING:
        return getEvneRex();
      case DOSSIER:
        return getDossier();
      case GAME:
        return getGame();
      case PREDICTOR:
        return getPredictor();
      case POST_GAME_QUIZ:
        return getPostGameQuiz();
      case PUNCTUAL:
        return getPunctualQuiz();
      case ON_THE_FLY:
        return getOnTheFlyChallenge();
      case SPONSOR:
        return getSponsor();
      case BELL_CENTRE_LINKS:
        return getBellCenterQuickActions();
    }

    return null;
  }

  /**
   * Maps the server-side ChallengeType to the feed's card type. The three punctual challenge kinds
   * all collapse into PUNCTUAL, and getChallengeItem later tells them apart again from the
   * module's original type. A null or unhandled type throws instead of getting a default.
   */
  private FeedItemType mapFeedCardType(ChallengeType cardType, FeedModule feedModule) {

    if (cardType == null) {
      throw new RuntimeException("Trying to map an unknown feed card type, unknown types should have been filtered out");
    }

    switch (cardType) {
      case ARTICLE:
        return FeedItemType.ARTICLE;
      case VIDEO:
        return FeedItemType.VIDEO;
      case DOSSIER:
        return FeedItemType.DOSSIER;
      case CUSTOM:
        return FeedItemType.CUSTOM;
      case DAILY_QUIZ:
        return FeedItemType.DAILY_QUIZ;
      case RENDEZ_VOUS_CHALLENGE:
      case SURPRISE_CHALLENGE:
      case SURVEY_CHALLENGE:
        return FeedItemType.PUNCTUAL;
      case DAILY_VIEWING_CHALLENGE:
        return FeedItemType.DAILY_VIEWING;
      case GAME:
        // GAME is the one case that depends on the data: the first item's game decides between the
        // two game cards, e.g. isCollapsed true gives COLLAPSED_GAME and false gives GAME. An
        // empty item list or a null game falls through to the throw below.
        List<ContentItem3> items = feedModule.getItems();
        if (ListUtils.isNotEmpty(items)) {
          Game game = items.get(0).getGame();
          if (game != null) {
            return game.getIsCollapsed().booleanValue() ? FeedItemType.COLLAPSED_GAME : FeedItemType.GAME;
          }
        }
        throw new RuntimeException("Game feed card type, has no items or contains a null game");
      case EXTERNAL_PREDICTOR:
        return FeedItemType.PREDICTOR;
      case POST_GAME_QUIZ:
        return FeedItemType.POST_GAME_QUIZ;
      case ON_THE_FLY_CHALLENGE:
        return FeedItemType.ON_THE_FLY;
      case GAME_QUICK_ACTIONS:
        return FeedItemType.BELL_CENTRE_LINKS;
    }

    throw new RuntimeException("Trying to map an unknown feed card type, unknown types should have been filtered out");
  }

  /**
   * Writes id, type and content into the editor, and the single commit() at the end applies them.
   * A content type whose item list is empty, or whose first item lacks that content, keeps its
   * type but gets no component, so getCard later returns null for it.
   */
  private void fillBuilder(FeedModule feedModule, ComponentFactory componentFactory) {

    FeedItemEditor feedItemEditor = edit();

    FeedItemType type = mapFeedCardType(feedModule.getType(), feedModule);

    feedItemEditor.setId(feedModule.getId());
    feedItemEditor.setType(type);

    switch (type) {

      case ARTICLE:
        // Only the first content item is used; the same first-item pattern repeats for VIDEO,
        // CUSTOM, GAME, COLLAPSED_GAME and PREDICTOR.
        if (!ListUtils.isEmpty(feedModule.getItems())) {
          ContentItem3 contentItem = feedModule.getItems().get(0);
          if (contentItem != null && contentItem.getArticle() != null) {
            ArticleItem articleItem = componentFactory.create(ArticleItem.class, contentItem.getArticle());
            feedItemEditor.setArticle(articleItem);
          }
        }
        break;

      case VIDEO:
        if (!ListUtils.isEmpty(feedModule.getItems())) {
          ContentItem3 contentItem = feedModule.getItems().get(0);
          if (contentItem != null && contentItem.getVideo() != null) {
            VideoCard videoCard = componentFactory.create(VideoCard.class, contentItem.getVideo());
            feedItemEditor.setVideo(videoCard);
          }
        }
        break;

      case CUSTOM:
        if (!ListUtils.isEmpty(feedModule.getItems())) {

          ContentItem3 contentItem = feedModule.getItems().get(0);
          if (contentItem != null && contentItem.getCustom() != null) {

            // Only the CUSTOM_PROMOTION content type marks the card as a promotion; the module's
            // publish date and id travel with the custom content into the view model.
            boolean isPromotion = (contentItem.getType() == ContentType.CUSTOM_PROMOTION);

            ContentViewModel custom = componentFactory.create(ContentViewModel.class,
                new ContentArgs(contentItem.getCustom(),
                    isPromotion,
                    feedModule.getPublishedAt(),
                    feedModule.getId()));
            feedItemEditor.setCustom(custom);
          }
        }
        break;

      case DAILY_QUIZ:
        // Only ImageSize.LARGE gives a large quiz; any other value, including null, falls back to
        // SMALL.
        ChallengeSize displaySize = feedModule.getDisplaySize() == ImageSize.LARGE ? ChallengeSize.LARGE : ChallengeSize.SMALL;
        BlurViewModel daily = componentFactory.create(BlurViewModel.class, displaySize);
        feedItemEditor.setDailyQuiz(daily);
        break;

      case DOSSIER:
        if (ListUtils.isNotEmpty(feedModule.getItems())) {
          // The carousel receives the whole module rather than only its first item.
          CarouselView carouselView = componentFactory.create(CarouselView.class, feedModule);
          feedItemEditor.setDossier(carouselView);
        }
        break;

      case GAME:
        if (!ListUtils.isEmpty(feedModule.getItems())) {
          ContentItem3 contentItem = feedModule.getItems().get(0);
          if (contentItem != null && contentItem.getGame() != null) {
            GameFeedCard game = componentFactory.create(GameFeedCard.class, new GameWrapper(contentItem.getGame()));
            feedItemEditor.setGame(game);
          }
        }
        break;

      case COLLAPSED_GAME:
        if (!ListUtils.isEmpty(feedModule.getItems())) {
          ContentItem3 contentItem = feedModule.getItems().get(0);
          if (contentItem != null && contentItem.getGame() != null) {
            // Fully qualified because feed.gamecard.GameFeedItem is imported under the same simple
            // name.
            app.feed.game.GameFeedItem game = componentFactory.create(app.feed.game.GameFeedItem.class, new GameWrapper(contentItem.getGame()));
            feedItemEditor.setCollapsedGame(game);
          }
        }
        break;

      case PREDICTOR:
        if (!ListUtils.isEmpty(feedModule.getItems())) {
          ContentItem3 contentItem = feedModule.getItems().get(0);
          if (contentItem != null) {
            // Unlike the other first-item cases, only the item itself is checked for null; its
            // predictor statistics are passed on as they are.
            PredictorItem predictor = componentFactory.create(PredictorItem.class, contentItem.getPredictorStatistics());
            feedItemEditor.setPredictor(predictor);
          }
        }
        break;

      case POST_GAME_QUIZ:
        // POST_GAME_QUIZ, DAILY_VIEWING, ON_THE_FLY and BELL_CENTRE_LINKS read nothing from the
        // module; their components are built from fixed arguments only.
        CardContent postGameQuiz = componentFactory.create(PostGameQuizFragment.class, FeedSection.FEED);
        feedItemEditor.setPostGameQuiz(postGameQuiz);
        break;

      case PUNCTUAL:
        // Uses the module's original ChallengeType, because the mapped PUNCTUAL type no longer
        // tells rendezvous, survey and surprise apart.
        Feed f = getChallengeItem(feedModule.getType());
        if (f == null) {
          break;
        }
        feedItemEditor.setPunctualQuiz(f);
        break;

      case DAILY_VIEWING:
        BadgeUiState evneRex = componentFactory.create(BadgeUiState.class);
        feedItemEditor.setEvneRex(evneRex);
        break;

      case ON_THE_FLY:
        GameFeedItemModel onTheFlyChallenge = componentFactory.create(GameFeedItemModel.class, new GameFeedItem(null, GameFeedType.NEWS_FEED));
        feedItemEditor.setOnTheFlyChallenge(onTheFlyChallenge);
        break;

      case BELL_CENTRE_LINKS:
        QuickActionsCard bellCentreQuickActions = componentFactory.create(QuickActionsCard.class);
        feedItemEditor.setBellCenterQuickActions(bellCentreQuickActions);
        break;
    }

    feedItemEditor.commit();
  }

  /**
   * Analytics page of the current component, or null when getCard finds none.
   */
  String getCardKey() {

    BellCenterPresenter card = getCard();
    if (card != null) {
      return card.getAnalyticsPage();
    }

    return null;
  }

  /**
   * Header text of the current component, or null without one.
   */
  String getCardSummary() {

    BellCenterPresenter card = getCard();
    if (card != null) {
      return card.getHeaderText();
    }

    return null;
  }

  @Override
  public void bind(Object item) {
    // Any argument other than a FeedModule fails the cast with a ClassCastException.
    bindItem((FeedModule) item);
  }

  /**
   * Footer text of the current component, or null without one.
   */
  String getCardCategory() {

    BellCenterPresenter card = getCard();
    if (card != null) {
      return card.getFooterText();
    }

    return null;
  }

  @Override
  public String getText2() {

    // Uses the component's own getText2 when it is a DiffItem. Otherwise a random UUID is
    // generated once and cached, so repeated calls on one card agree while two such cards never
    // share an id; the warning is logged only on that first call.
    BellCenterPresenter card = getCard();
    if (card instanceof DiffItem) {
      return ((DiffItem) card).getText2();
    }

    if (comparableId == null) {
      Logger.warn(LOG_TAG, "comparableId not set for type : " + getType());
      comparableId = UUID.randomUUID().toString();
    }

    return comparableId;
  }

  @Override
  public boolean isSameAs(DiffItem other) {
    // Two cards match only when both are FeedCards of the same type and both hold content for one
    // of the listed types; that content must then agree on getText2 and on its own isSameAs. Any
    // other type, such as PUNCTUAL or DAILY_QUIZ, or a missing component on either side, gives
    // false.
    if (!(other instanceof FeedCard)) {
      return false;
    }

    FeedCard otherCard = ((FeedCard) other);

    if (!ObjectUtils.areEqual(getType(), otherCard.getType())) {
      return false;
    }

    if (getType() == FeedItemType.ARTICLE && getArticle() != null && otherCard.getArticle() != null) {

      return getArticle().getText2().equals(otherCard.getArticle().getText2())
          && getArticle().isSameAs(otherCard.getArticle());

    } else if (getType() == FeedItemType.VIDEO && getVideo() != null && otherCard.getVideo() != null) {

      return getVideo().getText2().equals(otherCard.getVideo().getText2())
          && getVideo().isSameAs(otherCard.getVideo());

    } else if (getType() == FeedItemType.AD && getAd() != null && otherCard.getAd() != null) {

      return getAd().getText2().equals(otherCard.getAd().getText2())
          && getAd().isSameAs(otherCard.getAd());

    } else if (getType() == FeedItemType.SPONSOR && getSponsor() != null && otherCard.getSponsor() != null) {

      return getSponsor().getText2().equals(otherCard.getSponsor().getText2())
          && getSponsor().isSameAs(otherCard.getSponsor());

    } else if (getType() == FeedItemType.CUSTOM && getCustom() != null && otherCard.getCustom() != null) {

      return getCustom().getText2().equals(otherCard.getCustom().getText2())
          && getCustom().isSameAs(otherCard.getCustom());

    } else if (getType() == FeedItemType.DOSSIER && getDossier() != null && otherCard.getDossier() != null) {

      return getDossier().getText2().equals(otherCard.getDossier().getText2())
          && getDossier().isSameAs(otherCard.getDossier());

    } else if (getType() == FeedItemType.GAME && getGame() != null && otherCard.getGame() != null) {

      return getGame().getText2().equals(otherCard.getGame().getText2())
          && getGame().isSameAs(otherCard.getGame());

    } else if (getType() == FeedItemType.PREDICTOR && getPredictor() != null && otherCard.getPredictor() != null) {

      // Predictor items are cast to PredictorFeedItem to reach getText2 and isSameAs.
      return ((PredictorFeedItem) getPredictor()).getText2().equals(((PredictorFeedItem) otherCard.getPredictor()).getText2())
          && ((PredictorFeedItem) getPredictor()).isSameAs((PredictorFeedItem) otherCard.getPredictor());
    }
    return false;
  }

  /**
   * Empty-state text of the current component, or null without one.
   */
  String getTitle() {
    BellCenterPresenter card = getCard();
    if (card != null) {
      return card.getEmptyText();
    }

    return null;
  }

  /**
   * Tracking id of the current component, or null without one.
   */
  String cardTrackingId() {

    BellCenterPresenter card = getCard();
    if (card != null) {
      return card.getTrackingId();
    }

    return null;
  }

  public void bindItem(FeedModule item) {
    // Rebuilds the card's content from the module, using the factory given at construction.
    fillBuilder(item, injector);
  }

  public void attachListener(BellCenterView view) {

    // Hands the view to the current component; does nothing when there is none, e.g. for ad cards
    // or before a bind.
    BellCenterPresenter card = getCard();
    if (card != null) {
      card.attachView(view);
    }
  }
}
