/*
 * Adds an arrow image, a logo image and a mode description text to a button view model.
 */
package app.modeswitch;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface ModeItem extends ButtonViewModel {

    ImageSource getArrow();

    ImageSource getLogo();

    TextModel getModeDescription();
}
