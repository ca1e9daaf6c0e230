/*
 * Contract for an observable view model that exposes a cell's bound component and its CellType.
 */
package app.recycler;

import androidx.databinding.Observable;

import bindable.BindableModel;
import app.viewmodel2.ViewModel2;

public interface CellModel extends ViewModel2,Observable {

    BindableModel getCellComponent();
    CellType getCellType();
}
