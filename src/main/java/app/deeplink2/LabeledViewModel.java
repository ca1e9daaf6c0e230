/*
 * A bindable model exposing a title label and a value label.
 */
package app.deeplink2;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface LabeledViewModel extends BindableModel {
    TextModel getValueLabel();

    TextModel getTitleLabel();
}
