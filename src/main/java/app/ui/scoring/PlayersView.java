/*
 * Observable view model exposing a title and a raw list of players.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.model.state.TextModel;

import app.viewmodel2.ViewModel2;

import java.util.List;

public interface PlayersView extends ViewModel2, Observable {
    List getPlayers();
    TextModel getTitle();
}
