/*
 * Describes the question screen model's bindable properties as named keys. Each key gives the
 * property name, its getter and setter names, and its value type, and the full key list is handed
 * to the dirty-tracking base class.
 */
package app.button2;

import app.club.PointsViewState;
import app.button.ErrorState2;
import app.button.ImageSource;
import app.viewmodel2.NamedFieldKey;
import app.ui.cell.LogoItem;
import app.model.state.TextModel;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SeldeZaQuestionPropertyFields extends DirtyTrackedModel {
    /**
     * Getter and setter are named only as strings, so renaming a screen-model accessor does not
     * update them here.
     */
    public static final NamedFieldKey question =
            new NamedFieldKey("question", "getQuestion", "setQuestion", TextModel.class);
    public static final NamedFieldKey countdown =
            new NamedFieldKey("countdown", "getCountdown", "setCountdown", TextModel.class);
    public static final NamedFieldKey countdownBackgroundImage =
            new NamedFieldKey("countdownBackgroundImage", "getCountdownBackgroundImage", "setCountdownBackgroundImage", ImageSource.class);
    public static final NamedFieldKey sponsor =
            new NamedFieldKey("sponsor", "getSponsor", "setSponsor", LogoItem.class);
    public static final NamedFieldKey club1909Points =
            new NamedFieldKey("club1909Points", "getClub1909Points", "setClub1909Points", PointsViewState.class);
    public static final NamedFieldKey state =
            new NamedFieldKey("state", "getState", "setState", QuestionState.class);
    public static final NamedFieldKey questionOpen =
            new NamedFieldKey("questionOpen", "getQuestionOpen", "setQuestionOpen", OpenQuestion.class);
    public static final NamedFieldKey questionAnswerConfirmation =
            new NamedFieldKey("questionAnswerConfirmation", "getQuestionAnswerConfirmation", "setQuestionAnswerConfirmation", ChoiceDialog.class);
    public static final NamedFieldKey questionClosed =
            new NamedFieldKey("questionClosed", "getQuestionClosed", "setQuestionClosed", AnswerFeedback.class);
    public static final NamedFieldKey error =
            new NamedFieldKey("error", "getError", "setError", ErrorState2.class);

    /**
     * Fixed, read-only list of all ten keys in declaration order; a key left out of it is not
     * passed to the base class.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] {question,
            countdown,
            countdownBackgroundImage,
            sponsor,
            club1909Points,
            state,
            questionOpen,
            questionAnswerConfirmation,
            questionClosed,
            error}));

    /**
     * Passes the view model, both flags and the key list to the base constructor unchanged.
     */
    public SeldeZaQuestionPropertyFields(QuestionScreenModel viewModel, boolean validationRequired, boolean sequential) {
        super(viewModel, validationRequired, sequential, propertyFields);
    }
}
