/*
 * Contract for a focusable group of labeled switches with a title.
 */
package app.settings3;

import java.util.List;

import app.model.state.TextModel;

import focus.Focusable;

public interface SwitchGroupItem extends Focusable {
    List<Object> getLabeledSwitches();

    TextModel getTitle();
}
