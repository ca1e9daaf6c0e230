/*
 * Extends the button view model with left, right and toggled-right images plus a toggled flag.
 */
package app.ui.cell;

import app.indicator.ButtonViewModel;
import app.button.ImageSource;

public interface ToggleItem extends ButtonViewModel {
    ImageSource getLeftImage();

    ImageSource getRightImage();

    ImageSource getToggledRightImage();

    Boolean isToggled();
}
