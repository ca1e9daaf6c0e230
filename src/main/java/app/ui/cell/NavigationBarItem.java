/*
 * Contract for a bindable model that exposes a text title flanked by left and right button models.
 */
package app.ui.cell;

import app.indicator.ButtonViewModel;
import bindable.BindableModel;
import app.model.state.TextModel;

public interface NavigationBarItem extends BindableModel {
    ButtonViewModel getLeftButton();

    TextModel getTitle();

    ButtonViewModel getRightButton();
}
