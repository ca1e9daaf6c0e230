/*
 * Read-only contract for a bindable choice question: its text, the chosen index and the list of
 * options.
 */
package app.model;

import app.model.state.TextModel;
import bindable.BindableModel;

import java.util.List;

public interface ChoiceQuestion extends BindableModel {

    TextModel getQuestion();

    Integer getSelectedIndex();

    List getChoices();
}
