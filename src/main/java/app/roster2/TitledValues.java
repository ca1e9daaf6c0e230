package app.roster2;

import java.util.List;

import app.model.state.TextModel;
import bindable.BindableModel;

/**
 * Getters for a bindable model with a title and a raw list of values.
 */
public interface TitledValues extends BindableModel {
  TextModel getTitle();

  List getValues();
}
