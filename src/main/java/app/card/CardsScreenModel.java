/*
 * Read side of a bindable screen with a next button, two card images, a title and a subtitle.
 */
package app.card;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface CardsScreenModel  extends BindableModel {


    ButtonViewModel getNextButton();

    ImageSource getFirstCard();

    ImageSource getSecondCard();

    TextModel getSubTitle();

    TextModel getTitle();

}
