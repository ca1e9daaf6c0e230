package buttons;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * A quick-action button of the tickets tab: icon, title, subtitle and the action a tap runs.
 */
public interface ObservableButtonState extends BindableModel {

    ImageSource getIcon();

    TextModel getTitle();

    TextModel getSubtitle();

    Action getAction();
}
