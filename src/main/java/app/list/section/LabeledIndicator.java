/*
 * Describes an observable view model exposing two text values: an indicator and a label.
 */
package app.list.section;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

import app.model.state.TextModel;

public interface LabeledIndicator extends ViewModel2, Observable {
  TextModel getIndicator();

  TextModel getLabel();
}
