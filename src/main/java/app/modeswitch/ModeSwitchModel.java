/*
 * A dialog controller that exposes a title and two mode items, Habs and Bell Centre.
 */
package app.modeswitch;

import app.model.detail.DialogController;
import app.model.state.TextModel;

public interface ModeSwitchModel extends DialogController {

    ModeItem getBellCentreModeItem();

    ModeItem getHabsModeItem();

    TextModel getTitle();

}
