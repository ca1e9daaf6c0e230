/*
 * Read side of a player card: an observable data-binding model exposing its action shot, season
 * name and info-box view model.
 */
package app.roster;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.recycler.PlayerViewModel;
import app.viewmodel2.ViewModel2;

public interface PlayerCardViewModel extends ViewModel2, Observable {
    ImageSource getActionShot();

    TextModel getSeasonName();

    PlayerViewModel getPlayerInfoBoxViewModel();
}
