/*
 * Read contract for the player attribute block: age, height and weight labels, number label and
 * ice position, observable for data binding.
 */
package app.buttonlist;

import androidx.databinding.Observable;

import app.deeplink2.LabeledViewModel;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface PlayerAttributes extends ViewModel2, Observable
{
  LabeledViewModel getAgeTitleValue();
  LabeledViewModel getHeightTitleValue();
  LabeledViewModel getWeightTitleValue();
  TextModel getPlayerNumberLabel();
  IcePosition getIcePosition();
}
