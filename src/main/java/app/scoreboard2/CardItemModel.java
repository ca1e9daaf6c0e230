/*
 * Getter-only contract for an observable card view model: three image slots, several text models,
 * a section position and a Color2 returned by getDuration.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import color.Color2;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface CardItemModel extends ViewModel2, Observable {
  ImageSource getImageLeft();

  ImageSource getImageRight();

  ImageSource getImageCenter();

  SectionPosition getCardPosition();

  TextModel getSubtitle();

  TextModel getDescription();

  Color2 getDuration();

  TextModel getTitle();

  TextModel getStrength();
}
