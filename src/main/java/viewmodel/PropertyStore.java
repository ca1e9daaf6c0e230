package viewmodel;

import app.viewmodel2.CallbackViewModel;

/**
 * The field store of a view model, as the cells name it; CallbackViewModel has the operations
 * under the names they call (getValue, setValue, propertyChanged, edit, attach, detach).
 */
public class PropertyStore extends CallbackViewModel {
}
