/*
 * Contract for a section view model that holds a header card, a title, player rows added one at a
 * time and its parent roster view model.
 */
package app.roster;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface ContainerSection extends ViewModel2, Observable {

    void addItem(PlayerRowViewModel item);

    PlayerCardViewModel getHeader();

    TextModel getTitle();

    void refresh();

    RosterViewModel getContainer();
}
