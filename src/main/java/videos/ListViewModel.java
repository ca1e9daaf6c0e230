package videos;

import java.util.List;

import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * The videos section of a game's coverage: a title and the videos, hidden while there are none.
 */
public interface ListViewModel extends BindableModel {

    TextModel getTitle();

    List getItems();
}
