/*
 * Builds a question from one page object, with the constructor chosen at compile time by the
 * page's static type. Each constructor sets the matching QuestionType first and then stores the
 * page under its key, e.g. a TeamScorePage gives SCORE with the score page set and every other
 * slot left unset.
 */
package app.ui.scoring;

import app.model.ClubCard;
import app.model.ChoiceQuestion;
import app.model.MatchCard;
import app.model.QuestionViewModel;

class QuestionImpl extends QuestionBase {
    QuestionImpl(ClubCard infoPage) {
        this.setType(QuestionType.INFO);
        this.setInfoPage(infoPage);
    }

    QuestionImpl(PlayersView scorerPage) {
        this.setType(QuestionType.FIRST_SCORER);
        this.setScorerPage(scorerPage);
    }

    QuestionImpl(ChoiceQuestion multiChoices) {
        this.setType(QuestionType.GENERIC_MULTI_CHOICES);
        this.setMultiChoices(multiChoices);
    }

    QuestionImpl(TeamScorePage scorePage) {
        this.setType(QuestionType.SCORE);
        this.setScorePage(scorePage);
    }

    QuestionImpl(MatchCard submissionPage) {
        this.setType(QuestionType.SUBMISSION);
        this.setSubmissionPage(submissionPage);
    }

    QuestionImpl(QuestionViewModel lockedQuestion) {
        this.setType(QuestionType.LOCKED);
        this.setLockedQuestion(lockedQuestion);
    }

}
