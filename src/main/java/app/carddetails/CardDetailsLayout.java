/*
 * Read-only contract for the card-details screen: the close buttons, action button, loading state,
 * titles, header image, description and game card a bound view reads, on top of observable and
 * bindable behaviour.
 */
package app.carddetails;

import items.BindableItem;
import app.button.ColoredItem;
import app.button.ImageSource;
import app.button.LoadingState;
import app.button.ObservableView;
import app.game.model.GameListItem;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface CardDetailsLayout extends ObservableView, BindableItem {
    ButtonViewModel getCloseButton();

    ColoredItem getActionButton();

    LoadingState getLoadingIndicator();

    TextModel getContentTitle();

    GameListItem getGameCard();

    TextModel getHtmlDescription();

    ButtonViewModel getCollapsedCloseButton();

    ImageSource getHeaderImage();

    TextModel getHeaderCategoryTitle();

    TextModel getHeaderTitle();
}
