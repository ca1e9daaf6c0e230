package app.model;

import action.Action;
import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * The model that TitleBindingBase and TitleBindingImpl bind, with the values read from it.
 */
public interface TitleItem extends BindableModel {

    Action getAction();

    TextModel getTitleLabel();

    TextModel getTitle();
}
