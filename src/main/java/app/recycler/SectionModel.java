/*
 * Observable view model for a section: its list of cells and whether it is highlighted.
 */
package app.recycler;

import androidx.databinding.Observable;

import app.viewmodel2.ViewModel2;

import java.util.List;

public interface SectionModel extends ViewModel2,Observable {

    List getCells();

    Boolean isHighlighted();
}
