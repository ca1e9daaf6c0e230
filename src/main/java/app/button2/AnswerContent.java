/*
 * Read-only view of an answer panel: its chosen answer and its title.
 */
package app.button2;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface AnswerContent extends BindableModel {

    Choice getAnswer();

    TextModel getTitle();
}
