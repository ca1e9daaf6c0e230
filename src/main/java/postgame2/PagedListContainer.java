package postgame2;

import java.util.List;
import bindable.BindableModel;

/**
 * The model that PagedListBinding binds, with the values read from it.
 */
public interface PagedListContainer extends BindableModel {

    List getItems();
}
