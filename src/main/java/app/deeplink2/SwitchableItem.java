/*
 * A focusable item exposing a text label and a toggle model.
 */
package app.deeplink2;

import app.model.state.TextModel;
import app.toggle.ToggleModel;
import focus.Focusable;

public interface SwitchableItem extends Focusable {
    TextModel getLabel();

    ToggleModel getSwitchViewModel();
}
