/*
 * Contract for a match card. It combines a team icon, a SectionPosition, home and away
 * PlayerViewModel entries and several TextModel texts, and is observable for Android data binding.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.ViewModel2;

public interface MatchViewModel extends ViewModel2, Observable {
    ImageSource getTeamIcon();
    SectionPosition getScoreboard();
    TextModel getTitle();
    TextModel getScore();
    PlayerViewModel getHomePlayer();
    PlayerViewModel getAwayPlayer();
    TextModel getPlayStrength();
    TextModel getDescription();
}
