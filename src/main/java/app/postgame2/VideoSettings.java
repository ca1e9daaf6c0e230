package app.postgame2;

import app.model.ChoiceQuestion;
import app.model.ClubCard;
import app.model.MatchCard;
import app.model.QuestionViewModel;

/**
 * One row of the post-game quiz pager: its type and the model of that type.
 */
public interface VideoSettings {

    ItemType getType();

    ClubCard getInfo();

    ChoiceQuestion getChoiceQuestion();

    MatchCard getSubmission();

    QuestionViewModel getLockedQuestion();
}
