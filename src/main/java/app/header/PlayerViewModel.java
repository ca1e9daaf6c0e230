/*
 * Contract for the player header: an info-box model from app.recycler, a stats label pair, a team
 * leader label and an action shot image.
 */
package app.header;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.standings2.LabelPair;
import app.viewmodel2.ViewModel2;

public interface PlayerViewModel extends ViewModel2, Observable {
    public app.recycler.PlayerViewModel getPlayerInfoBoxViewModel();
    public LabelPair getStatsLabelPair();
    public TextModel getTeamLeaderLabel();
    public ImageSource getActionShot();
}
