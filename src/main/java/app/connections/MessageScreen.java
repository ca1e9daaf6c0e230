/*
 * Bindable contract that exposes a title and a description, both as text models.
 */
package app.connections;

import bindable.BindableModel;
import app.model.state.TextModel;

public interface MessageScreen extends BindableModel {
    TextModel getDescription();

    TextModel getTitle();
}
