/*
 * Exposes three bindable text models: title, subtitle and description.
 */
package app.button2;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface SeldeZaQuestionView extends BindableModel {
    TextModel getSubtitle();

    TextModel getDescription();

    TextModel getTitle();
}
