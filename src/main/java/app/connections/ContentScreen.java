/*
 * Bindable contract for a content screen: secondary button, logo, service title, active flag and
 * text color, with no setters declared.
 */
package app.connections;

import bindable.BindableModel;
import app.button.ImageSource;
import color.Color2;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;

public interface ContentScreen extends BindableModel {
    ButtonViewModel getSecondaryButton();

    ImageSource getLogo();

    TextModel getServiceTitle();

    Boolean getActive();

    Color2 getTextColor();
}
