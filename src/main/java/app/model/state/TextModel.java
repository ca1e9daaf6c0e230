package app.model.state;

import bindable.BindableModel;

import color.Color2;

/**
 * A bindable model holding a text and its color.
 */
public interface TextModel extends BindableModel {

    /**
     * Read-only view. Setters live on TextModelImpl and its Builder.
     */
    String getText();

    Color2 getTextColor();
}
