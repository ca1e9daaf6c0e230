/*
 * Binding contract for the tickets header: back button, title and FAQ button.
 */
package app.tickets;

import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface HeaderViewModel extends BindableModel {
    ButtonViewModel getBackButton();

    TextModel getTitle();

    ButtonViewModel getFaqButton();
}
