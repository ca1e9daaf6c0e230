/*
 * Observable question page with a type and one slot per kind of page; each QuestionImpl
 * constructor sets the type and only the slot that type uses.
 */
package app.ui.scoring;

import androidx.databinding.Observable;

import app.model.ClubCard;
import app.model.ChoiceQuestion;
import app.model.MatchCard;
import app.model.QuestionViewModel;

import app.viewmodel2.ViewModel2;

public interface Question extends ViewModel2, Observable {
    ClubCard getInfoPage();
    QuestionViewModel getLockedQuestion();
    ChoiceQuestion getMultiChoices();
    TeamScorePage getScorePage();
    MatchCard getSubmissionPage();
    QuestionType getType();
    PlayersView getScorerPage();
}
