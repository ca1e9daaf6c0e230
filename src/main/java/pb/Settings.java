package pb;

import action.Action;

import app.button.HeaderItem;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * A coverage card: title, description, image, time label, state button and the action a tap
 * runs, as the card's binding reads them.
 */
public interface Settings extends BindableModel {

    TextModel getTitle();

    TextModel getDescription();

    ImageSource getImage();

    HeaderItem getTime();

    ButtonViewModel getState();

    Action getClickAction();
}
