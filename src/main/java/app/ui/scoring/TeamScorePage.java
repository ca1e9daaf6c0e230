/*
 * Read-only view of a two-team score page: a title, and for each side a logo and a tab-based score
 * picker.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;
import tabs.TabsView;

public interface TeamScorePage extends ViewModel2, Observable {

    public TabsView getHomeTeamScorePicker();

    public TabsView getAwayTeamScorePicker();

    public TextModel getTitle();

    public ImageSource getHomeTeamLogo();

    public ImageSource getAwayTeamLogo();
}
