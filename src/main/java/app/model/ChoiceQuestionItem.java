/*
 * Read-only contract for a bindable question card item: its title, image and options, the current
 * selection, a next button's loading state and an animation state holder.
 */
package app.model;

import app.button.ImageSource;
import app.button.LoadingState;
import app.model.state.TextModel;
import bindable.BindableModel;

import java.util.List;

public interface ChoiceQuestionItem extends BindableModel {

    AnimationStateHolder getChoiceState();

    LoadingState getNextButton();

    TextModel getTitle();

    ImageSource getImage();

    BindableModel getSelection();

    List getChoices();
}
