/*
 * Declares the field keys of one feed card and hands them to DirtyTrackedModel. Each NamedFieldKey
 * pairs a property name with a getter name, a setter name and a value class. The keys cover an id,
 * a FeedItemType, an isHidden flag and one slot per content kind, such as article, video, game,
 * quiz, ad and sponsor. The propertyFields list gathers the keys, and the constructor passes that
 * list to the superclass.
 */
package app.feed3;

import ads.AdsHolder;
import app.detail.QuickActionsCard;
import app.dossier.feed.CarouselView;
import app.feed.challenge.BadgeUiState;
import feed.gamecard.GameFeedItem;
import app.feed2.Feed;
import app.model.CardContent;
import app.model.game.GameFeedCard;
import app.model.quiz.BlurViewModel;
import app.videocard.VideoCard;
import app.viewmodel2.NamedFieldKey;
import article.ArticleItem;
import content.ContentViewModel;
import app.card.model.SponsorItem;
import feed.gamecard.GameFeedItemModel;
import predictor.PredictorItem;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CardProperties extends DirtyTrackedModel {
  /**
   * Arguments are, in order, the property name, the getter name, the setter name and the class of
   * the stored value.
   */
  public static final NamedFieldKey id = new NamedFieldKey("id", "getId", "setId", String.class);
  public static final NamedFieldKey type =
      new NamedFieldKey("type", "getType", "setType", FeedItemType.class);
  public static final NamedFieldKey article =
      new NamedFieldKey("article", "getArticle", "setArticle", ArticleItem.class);
  public static final NamedFieldKey video =
      new NamedFieldKey("video", "getVideo", "setVideo", VideoCard.class);
  public static final NamedFieldKey custom =
      new NamedFieldKey("custom", "getCustom", "setCustom", ContentViewModel.class);
  public static final NamedFieldKey sponsor =
      new NamedFieldKey("sponsor", "getSponsor", "setSponsor", SponsorItem.class);
  public static final NamedFieldKey dossier =
      new NamedFieldKey("dossier", "getDossier", "setDossier", CarouselView.class);
  public static final NamedFieldKey game =
      new NamedFieldKey("game", "getGame", "setGame", GameFeedCard.class);
  public static final NamedFieldKey collapsedGame =
      new NamedFieldKey("collapsedGame", "getCollapsedGame", "setCollapsedGame", GameFeedItem.class);
  public static final NamedFieldKey dailyQuiz =
      new NamedFieldKey("dailyQuiz", "getDailyQuiz", "setDailyQuiz", BlurViewModel.class);
  public static final NamedFieldKey predictor =
      new NamedFieldKey("predictor", "getPredictor", "setPredictor", PredictorItem.class);
  public static final NamedFieldKey postGameQuiz =
      new NamedFieldKey("postGameQuiz", "getPostGameQuiz", "setPostGameQuiz", CardContent.class);
  public static final NamedFieldKey punctualQuiz =
      new NamedFieldKey("punctualQuiz", "getPunctualQuiz", "setPunctualQuiz", Feed.class);
  /**
   * Name used as declared; the stored value is a BadgeUiState.
   */
  public static final NamedFieldKey evneRex =
      new NamedFieldKey("evneRex", "getEvneRex", "setEvneRex", BadgeUiState.class);
  public static final NamedFieldKey onTheFlyChallenge =
      new NamedFieldKey(
          "onTheFlyChallenge",
          "getOnTheFlyChallenge",
          "setOnTheFlyChallenge",
          GameFeedItemModel.class);
  public static final NamedFieldKey bellCenterQuickActions =
      new NamedFieldKey(
          "bellCenterQuickActions",
          "getBellCenterQuickActions",
          "setBellCenterQuickActions",
          QuickActionsCard.class);
  public static final NamedFieldKey ad = new NamedFieldKey("ad", "getAd", "setAd", AdsHolder.class);
  /**
   * Its getter name is isHidden rather than getIsHidden, which makes it the only key here without
   * a get prefix.
   */
  public static final NamedFieldKey isHidden =
      new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

  /**
   * Holds all 18 keys in declaration order; a new key must be added here too or it is not passed
   * to DirtyTrackedModel. The wrapper is unmodifiable, so add or set calls throw
   * UnsupportedOperationException.
   */
  public static final List<? extends NamedFieldKey> propertyFields =
      Collections.unmodifiableList(
          Arrays.asList(
              id,
              type,
              article,
              video,
              custom,
              sponsor,
              dossier,
              game,
              collapsedGame,
              dailyQuiz,
              predictor,
              postGameQuiz,
              punctualQuiz,
              evneRex,
              onTheFlyChallenge,
              bellCenterQuickActions,
              ad,
              isHidden));

  /**
   * Passes the card model, both flags and propertyFields to DirtyTrackedModel unchanged.
   */
  public CardProperties(AbstractFeedItem model, boolean changesTracked, boolean addReferences) {
    super(model, changesTracked, addReferences, propertyFields);
  }
}
