/*
 * Read side of a bindable article view model; ArticleModel implements it by reading each getter
 * from keyed state.
 */
package app.article;

import java.util.List;

import ads.AdsHolder;
import bindable.BindableModel;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface Article extends BindableModel {
    ButtonViewModel getShareButton();

    ImageSource getArticleImage();

    AdsHolder getAd();

    TextModel getAuthor();

    TextModel getSubtitle();

    TextModel getTitle();

    /**
     * Untyped List, so neither this interface nor ArticleModel's cast checks the element type.
     */
    List getBodyBlocks();

    HeaderItem getClockTime();
}
