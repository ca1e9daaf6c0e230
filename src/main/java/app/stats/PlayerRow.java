/*
 * Bindable player row exposing name and number text and a tap action.
 */
package app.stats;

import action.Action;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface PlayerRow extends BindableModel {
    TextModel name();

    Action getTap();

    TextModel getNumber();
}
