/*
 * Article screen contract combining ObservableView and ErrorState; getters expose the article,
 * side ad and toolbar, while setters take progress, texts, media and a message.
 */
package app.article;

import ads.AdsHolder;
import app.button.ErrorState;
import app.button.ObservableView;
import app.media.card.ImageCard;
import app.ui.cell.NavigationBarItem;
import app.video.VideoPage;

public interface ArticleScreen extends ObservableView, ErrorState {

    Article getContainer();

    void setProgress(int value);

    void setImageBlock(ImageCard value);

    AdsHolder getSideAd();

    NavigationBarItem getToolbar();

    void setTitle(String value);

    void setSubtitle(String value);

    void setVideo(VideoPage value);

    void setMessage(String value);
}
