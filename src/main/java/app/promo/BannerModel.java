/*
 * Read-only banner content: description, image, title and a more-info button, with no setters.
 */
package app.promo;

import bindable.BindableModel;
import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface BannerModel extends BindableModel {
    TextModel getDescription();
    ImageSource getImage();
    TextModel getTitle();
    ButtonViewModel getMoreInfo();
}
