/*
 * Read-only contract for a goal score card: text models for names, scores, time, play strength,
 * scorer, assists, title and credit line, two colors, three images and a goal flag, with
 * ViewModel2 lifecycle and androidx data-binding observability.
 */
package app.scoreboard2;

import androidx.databinding.Observable;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.ViewModel2;
import color.Color2;

public interface GoalEvent extends ViewModel2, Observable {
    TextModel getAssists();
    Color2 getBackgroundColor();
    TextModel getHomeTeamScore();
    TextModel getPeriodTime();
    TextModel getPlayStrength();
    TextModel getPoweredBy();
    ImageSource getPromoLogo();
    TextModel getScorer();
    ImageSource getTeamLogo();
    TextModel getTitle();
    Color2 getSecondaryColor();
    ImageSource getHeadshot();
    boolean isHabsGoal();
    TextModel getAwayTeamScore();
    TextModel getAwayTeamName();
    TextModel getHomeTeamName();
}
