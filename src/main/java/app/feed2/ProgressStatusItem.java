package app.feed2;

import action.Action;
import app.button.LoadingState;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * The model that ProgressStatusBinding binds, with the values read from it.
 */
public interface ProgressStatusItem extends BindableModel {

    LoadingState getLoading();

    Action getAction();

    Boolean isHighlighted();

    TextModel getLabel();

    TextModel getTitle();
}
