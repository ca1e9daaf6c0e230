package postgame2;

import app.indicator.ButtonViewModel;
import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * The model that PagedListBinding binds, with the values read from it.
 */
public interface PagedListViewModel extends BindableModel {

    ImageSource getBackground();

    TextModel getTitle();

    PagedListContainer getContainer();

    ButtonViewModel getIndicator();
}
