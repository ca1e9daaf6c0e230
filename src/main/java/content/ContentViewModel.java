package content;

import action.Action;

import app.button.AlignedLabel;
import app.button.ColoredItem;
import app.button.DiffItem;
import app.button.ImageSource;
import app.constants.ThemeColors;
import app.model.state.TextModel;
import app.feed3.BellCenterPresenter;
import app.graph.GraphSize;
import bindable.BindableModel;
import color.Color2;

/**
 * A custom-content card of the feed: title, message, image, logo, promotion and content labels,
 * its button and the action a tap runs, as the card bindings read them.
 */
public interface ContentViewModel extends BindableModel, DiffItem, BellCenterPresenter {

    AlignedLabel getTitle();

    AlignedLabel getMessage();

    ImageSource getImage();

    ImageSource getLogo();

    TextModel getPromoLabel();

    TextModel getContentLabel();

    ColoredItem getButton();

    Action getAction();

    GraphSize getType();

    /** The card's background: custom content carries no colour of its own. */
    default Color2 getBackgroundColor() {
        return ThemeColors.backgroundWhite;
    }
}
