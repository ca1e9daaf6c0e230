/*
 * Contract for a game feed card: logos, tickets button, tap action, and title, date and versus
 * labels, plus the diffing and bell-center presenter roles from its parents.
 */
package app.feed.game;

import action.Action;
import bindable.BindableModel;
import app.button.DiffItem;
import app.button.ImageSource;
import app.feed3.BellCenterPresenter;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface GameFeedItem extends BindableModel, DiffItem, BellCenterPresenter {
    ImageSource getAwayLogo();

    ImageSource getHomeLogo();

    ButtonViewModel getTicketsButton();

    Action getTapAction();

    TextModel getDate();

    TextModel getTitle();

    TextModel getVsLabel();
}
