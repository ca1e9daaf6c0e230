/*
 * Bindable read contract for one match event: player name, penalty and time texts, plus three
 * image sources.
 */
package app.match.model;

import app.button.ImageSource;
import app.model.state.TextModel;
import bindable.BindableModel;

public interface MatchEvent extends BindableModel {
    TextModel getPlayerName();
    TextModel getPenaltyInfo();
    ImageSource getImage();
    TextModel getTime();
    ImageSource getBigTeamLogo();
    ImageSource getTeamLogo();
}
