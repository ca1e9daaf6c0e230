/*
 * Bindable model contract for a choice dialog: the selected choice plus accept and cancel buttons.
 */
package app.button2;

import app.button.ButtonState;
import app.indicator.ButtonViewModel;
import bindable.BindableModel;

public interface ChoiceDialog extends BindableModel {
    Choice getSelectedChoice();

    ButtonState getAcceptButton();

    ButtonViewModel getCancelButton();
}
