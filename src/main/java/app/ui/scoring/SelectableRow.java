/*
 * Read-only view of one selectable row: selection and enabled flags, colors, tap action, images,
 * and name and number text, plus change observation.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

import action.Action;
import color.Color2;

public interface SelectableRow extends ViewModel2, Observable {

    boolean isSelected();

    Color2 getHighlightedColor();

    Action getTapAction();

    ImageSource getSpecialIcon();

    ImageSource getImage();

    TextModel getName();

    TextModel getNumber();

    boolean isEnabled();

    Color2 getStrokeColor();
}
