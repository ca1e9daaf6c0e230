/*
 * Adds text and background color getters to ButtonViewModel.
 */
package app.button;

import color.Color2;
import app.indicator.ButtonViewModel;

public interface ColoredItem extends ButtonViewModel{
    Color2 getTextColor();

    Color2 getBackgroundColor();
}
