/*
 * Read-only binding view of the cards screen: four card images, a next button, a title and a
 * subtitle, with no setters exposed.
 */
package app.card;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface CardsScreen extends BindableModel {
    ImageSource getFirstCard();

    ImageSource getSecondCard();

    ButtonViewModel getNextButton();

    ImageSource getFourthCard();

    TextModel getSubTitle();

    TextModel getTitle();

    ImageSource getThirdCard();
}
