/*
 * Read-only view of a section: a title and an untyped list of players.
 */
package app.roster;

import androidx.databinding.Observable;

import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;

public interface PlayerListSection extends ViewModel2, Observable {

    TextModel getTitle();

    List getPlayers();
}
