/*
 * Navigation callbacks a screen implements so that a tapped card can be opened in the matching
 * destination. Most methods take the model for the target, such as an article, video, game or
 * content card, together with the feed card that was tapped; links, URLs, deeplinks and web pages
 * come in as plain strings. Game cards have separate entries for full, collapsed, predictor and
 * prediction-result targets.
 */
package app.feed3;

import app.dossier.feed.FeedCardView;
import app.detail.QuickActionsCard;
import app.feed.game.GameFeedItem;
import app.graph.Article;
import app.graph.ContentCard;
import app.graph.ContentCard2;
import app.graph.ItemInfo;
import app.graph.Video;
import app.model.game.GameFeedCard;
import app.game2.Game;
import app.videocard.VideoCard;
import article.ArticleItem;

public interface BellCenterView {
    void openArticle(Article article, ArticleItem articleItem);

    void openLink(ContentCard contentCard, String str);

    void openDossier(String str, app.dossier.feed.FeedItem feedItem, FeedCardView feedCardView);

    void openGame(String str, ItemInfo itemInfo, GameFeedCard gameFeedCard);

    void openCustomContent(ContentCard2 contentCard2, String str);

    void openVideo(Video video, VideoCard videoCard);

    void openUrl(String str);

    void openDeeplink(String str, String str2, String str3);

    void openWebPage(String str);

    void openCollapsedGame(String str, ItemInfo itemInfo, GameFeedItem gameFeedItem);

    void openQuickAction(String str, String str2, QuickActionsCard quickActionsCard);

    void openPredictorGame(Game game, GameFeedItem gameFeedItem, String str);

    void openPredictionResult(Game game, GameFeedCard gameFeedCard);
}
