/*
 * Read side of a bindable demo screen: next button, title, subtitle, demo card title,
 * instructions, a header, a game feed card and an untyped list of demo images.
 */
package app.card;

import java.util.List;

import app.obrera.ObreRa;
import app.indicator.ButtonViewModel;
import app.model.game.GameFeedCard;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface DemoScreenModel extends BindableModel {

    ButtonViewModel getNextButton();

    TextModel getTitle();

    TextModel getSubTitle();

    TextModel getDemoCardTitle();

    List getDemoImages();

    TextModel getInstructions();

    ObreRa getHeader();

    GameFeedCard getDordetroFeedGameViewModel();
}
