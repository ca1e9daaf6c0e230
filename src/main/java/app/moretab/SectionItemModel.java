/*
 * Read-only row of the section list: tap action, title, and left and right images.
 */
package app.moretab;

import action.Action;
import bindable.BindableModel;
import app.button.ImageSource;
import app.model.state.TextModel;

public interface SectionItemModel extends BindableModel {
    Action getTap();
    ImageSource getRightImage();
    TextModel getTitle();
    ImageSource getLeftImage();
}
