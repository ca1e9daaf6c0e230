/*
 * Read access to the icon, message and title of the no-tickets panel.
 */
package app.tickets;

import app.model.state.TextModel;
import app.button.ImageSource;
import bindable.BindableModel;

public interface NoTicketsViewModel extends BindableModel {
    ImageSource getIcon();

    TextModel getMessage();

    TextModel getTitle();
}
