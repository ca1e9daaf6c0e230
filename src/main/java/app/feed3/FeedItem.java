/*
 * A read-only view of a feed card: an id, a FeedItemType, a hidden flag and one getter for each
 * kind of content the card can carry. Binding and diffing come from the extended BindableModel and
 * DiffItem, and AbstractFeedItem implements every getter by reading a keyed property store.
 */
package app.feed3;

import ads.AdsHolder;
import app.button.DiffItem;
import app.dossier.feed.CarouselView;
import app.detail.QuickActionsCard;
import app.feed.challenge.BadgeUiState;
import app.feed.game.GameFeedItem;
import app.feed2.Feed;
import app.model.CardContent;
import app.model.game.GameFeedCard;
import app.model.quiz.BlurViewModel;
import app.videocard.VideoCard;
import article.ArticleItem;
import bindable.BindableModel;
import content.ContentViewModel;
import feed.gamecard.GameFeedItemModel;
import predictor.PredictorItem;

public interface FeedItem extends BindableModel, DiffItem {
    BlurViewModel getDailyQuiz();

    AdsHolder getAd();

    ArticleItem getArticle();

    GameFeedCard getGame();

    String getId();

    GameFeedItemModel getOnTheFlyChallenge();

    FeedItemType getType();

    VideoCard getVideo();

    BadgeUiState getEvneRex();

    CarouselView getDossier();

    CardContent getPostGameQuiz();

    GameFeedItem getCollapsedGame();

    /**
     * Fully qualified because the simple name FeedItem already refers to this interface.
     */
    feed.FeedItem getSponsor();

    PredictorItem getPredictor();

    ContentViewModel getCustom();

    QuickActionsCard getBellCenterQuickActions();

    Feed getPunctualQuiz();
}
