/*
 * Read side of a confirm dialog: its title and message text models plus confirm and cancel
 * buttons, bindable as an item.
 */
package app.model.detail;

import items.BindableItem;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface ConfirmDialogView extends DialogController, BindableItem {

    TextModel getTitleLabel();

    TextModel getMessageLabel();

    ButtonViewModel getConfirmButton();

    ButtonViewModel getCancelButton();

}
