/*
 * Read side of a simple dialog: title and content text models plus one close button, bindable.
 */
package app.model.detail;

import items.BindableItem;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface SimpleDialogView extends BindableItem, DialogController {

    TextModel getTitle();

    TextModel getContent();

    ButtonViewModel getCloseButton();

}
