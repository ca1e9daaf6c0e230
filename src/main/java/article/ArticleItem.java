/*
 * Contract for an article feed entry: bindable, diffable and presentable, exposing the image, tap
 * action, title and clock row stored by BaseArticleItem.
 */
package article;

import action.Action;

import app.button.DiffItem;
import app.button.HeaderItem;
import app.button.ImageSource;

import app.feed3.BellCenterPresenter;

import bindable.BindableModel;

import app.model.state.TextModel;

public interface ArticleItem extends BindableModel, DiffItem, BellCenterPresenter {
    ImageSource getArticleImage();

    Action getTapAction();

    TextModel getTitle();

    HeaderItem getClockTime();
}
