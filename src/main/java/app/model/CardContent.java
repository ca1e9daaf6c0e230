/*
 * Read-only view of a content card, also a bindable model, BellCenterPresenter and Refreshable;
 * each getter returns one displayed part: the footer as LabelContent, texts as TextModel, images
 * as ImageSource, plus an action and two buttons.
 */
package app.model;

import action.Action;
import bindable.BindableModel;
import app.button.ButtonState;
import app.button.ImageSource;
import app.button.Refreshable;
import app.feed3.BellCenterPresenter;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface CardContent extends BindableModel, BellCenterPresenter, Refreshable {
    LabelContent getFooter();

    ImageSource getLogo();

    TextModel getMessageShort();

    Action getAction();

    ButtonState getActionButton();

    ImageSource getBackground();

    TextModel getDate();

    TextModel getMessage();

    TextModel getSubtitle();

    TextModel getTitle();

    ButtonViewModel getRetryButton();
}
