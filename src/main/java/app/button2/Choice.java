/*
 * Bindable view-model contract for one selectable answer: its type, player row or simple style,
 * and answer id.
 */
package app.button2;

import androidx.databinding.Observable;

import app.ui.scoring.SelectableRow;
import app.viewmodel2.ViewModel2;

public interface Choice extends ViewModel2, Observable {
    SelectableRow getPlayerChoice();

    QuestionStyles getSimpleChoice();

    String getAnswerId();

    ChoiceType getType();
}
