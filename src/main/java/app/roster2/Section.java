/*
 * Getters for a bindable section: a title and a raw list of values.
 */
package app.roster2;

import java.util.List;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface Section extends BindableModel {
  TextModel getTitle();

  List getValues();
}
