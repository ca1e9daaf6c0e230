/*
 * Defines a bindable intro item exposing a title and English and French buttons.
 */
package intro;

import app.indicator.ButtonViewModel;
import bindable.BindableModel;
import app.model.state.TextModel;

public interface IntroItem extends BindableModel {
    ButtonViewModel getEnglishButton();

    TextModel getTitle();

    ButtonViewModel getFrenchButton();
}
