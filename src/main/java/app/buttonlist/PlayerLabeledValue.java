package app.buttonlist;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

/**
 * <p>The shared, common interface for {@code LabeledValue} models.</p>
 */
public interface PlayerLabeledValue extends ViewModel2, Observable {

  /**
   * Provides access to a {@code TextModel} property, which may be
   * undefined.
   *
   * @return a {@code TextModel} property value, which may be undefined
   */
  public TextModel getValue();

  /**
   * Provides access to a {@code TextModel} property, which may be
   * undefined.
   *
   * @return a {@code TextModel} property value, which may be undefined
   */
  public TextModel getTitle();

}
