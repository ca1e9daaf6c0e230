package article;

import action.Action;

import app.button.DiffItem;
import app.button.HeaderItem;
import app.button.ImageSource;

import feed.FeedPresenter;

import bindable.BindableModel;

import app.model.state.TextModel;

/**
 * A feed row for an article, holding its image, title, timestamp and the action run on tap.
 */
public interface ArticleItem extends BindableModel, DiffItem, FeedPresenter {
    ImageSource getArticleImage();

    Action getTapAction();

    TextModel getTitle();

    HeaderItem getClockTime();
}
