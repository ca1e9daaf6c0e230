/*
 * Contract for a form field: labels, focus and binding, plus its focus-gained observable, toggle
 * button and text field state.
 */
package form.field;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.indicator.ButtonViewModel;
import focus.Focusable;
import items.BindableItem;

public interface FormField extends FormFieldLabels, Focusable, BindableItem {

    SCRATCHObservable getFocusGainedObservable();

    ButtonViewModel getToggleButton();

    TextFieldState getTextField();
}
