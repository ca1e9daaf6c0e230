/*
 * Read-only view of one article tile: images, author, clock header, title, read-more text, tap
 * action and tile size, observable for data binding.
 */
package app.list;

import androidx.databinding.Observable;

import action.Action;
import app.model.state.TextModel;
import app.button.HeaderItem;
import app.button.ImageSource;
import app.viewmodel2.ViewModel2;

public interface ArticleItem extends ViewModel2, Observable {
    ImageSource getArticleImage();

    TextModel getAuthor();

    HeaderItem getClockTime();

    ImageSource getIndicatorImage();

    TextModel getReadMore();

    Action getTapAction();

    TextModel getTitle();

    TileSize getType();
}
