package media;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * The model that MediaItemBinding and MediaItemBindingBase bind, with the values read from it.
 */
public interface MediaItemViewModel extends BindableModel {

    Action getTap();

    ImageSource getPlayIcon();

    TextModel getTitle();

    TextModel getDuration();

    ImageSource getImage();
}
