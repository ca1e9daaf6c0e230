/*
 * Exposes a stats summary's title, down-arrow image and untyped stat-box list as an observable
 * view model.
 */
package app.buttonlist;

import androidx.databinding.Observable;

import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface StatsSummary
    extends
    ViewModel2, Observable {
  TextModel getTitle();

  ImageSource getDownArrow();

  List getStatBoxes();
}
