/*
 * Bindable pair of texts, a label and its value.
 */
package app.standings2;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface LabelPair extends BindableModel {
    TextModel getLabel();

    TextModel getValue();
}
