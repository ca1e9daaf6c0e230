/*
 * Button view state extended with highlight, text and stroke colors and a special icon.
 */
package app.button2;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import color.Color2;

public interface QuestionStyles extends ButtonViewModel {

    Color2 getHighlightedColor();

    Color2 getTextColor();

    ImageSource getSpecialIcon();

    Color2 getStrokeColor();
}
