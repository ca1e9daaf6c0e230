package app.button;

import app.model.state.TextModel;
import bindable.BindableModel;

/** A label with a clock icon (a timed label). */
public interface ChildBinding extends BindableModel {

    ImageSource getClock();

    TextModel getLabel();
}
