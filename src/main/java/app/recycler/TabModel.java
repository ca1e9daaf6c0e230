/*
 * Read contract for a tab: its tap action, top and bottom images and title, on top of
 * BindableModel.
 */
package app.recycler;

import action.Action;
import app.button.ImageSource;
import bindable.BindableModel;

public interface TabModel extends BindableModel {


    Action getTap();
    ImageSource getBottomImageResource();
    ImageSource getTopImageResource();
    String getTitle();
}
