package app.feed2;

import java.util.List;

import app.button.ErrorState2;
import app.button.LoadingState;
import app.club.PointsViewState;
import app.model.state.TextModel;
import app.ui.cell.LogoItem;
import bindable.BindableModel;

/** The view model of a quiz or survey screen (question, answer options, points, states). */
public interface QuizState extends BindableModel {

    TextModel getTitle();

    TextModel getQuestion();

    TextModel getParticipantsLabel();

    List getAnswers();

    PointsViewState getPoints();

    LogoItem getPresentedBy();

    Boolean getPlaceholder();

    LoadingState getLoadingState();

    ErrorState2 getError();
}
