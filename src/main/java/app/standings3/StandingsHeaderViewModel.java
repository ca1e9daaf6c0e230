/*
 * Header of a standings view: its header row, content container, title text, and a refresh
 * trigger.
 */
package app.standings3;

import androidx.databinding.Observable;

import app.model.state.TextModel;
import app.standings2.StandingsRow;
import app.viewmodel2.ViewModel2;

public interface StandingsHeaderViewModel extends ViewModel2, Observable {
    StandingsRow getHeader();

    ContentViewModel getContainer();

    TextModel getTitle();

    void refresh();
}
