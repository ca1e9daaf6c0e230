/*
 * Contract for a box score item: a view model that is observable, bindable, error-aware and
 * refreshable, with a container, a title and reload().
 */
package app.boxscore;

import androidx.databinding.Observable;

import app.button.ErrorState;
import items.BindableItem;
import app.model.state.TextModel;
import app.ui.cell.Refreshable;
import app.viewmodel2.ViewModel2;

public interface BoxScoreItem extends ViewModel2, Observable, BindableItem, ErrorState, Refreshable {
    BoxScoreContainer getContainer();

    TextModel getTitle();

    void reload();
}
