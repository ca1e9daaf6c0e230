/*
 * Read-only view of an open question: its id and its raw list of choices.
 */
package app.button2;

import bindable.BindableModel;

import java.util.List;

public interface OpenQuestion extends BindableModel {

    String getQuestionId();

    List getChoices();
}
