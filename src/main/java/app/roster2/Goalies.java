/*
 * Getters for a bindable goalie model: a title, a name section and a raw stats list.
 */
package app.roster2;

import java.util.List;

import app.model.state.TextModel;
import bindable.BindableModel;

public interface Goalies extends BindableModel {
  TextModel getTitle();

  Section getGoaliesName();

  List getGoaliesStats();
}
