/*
 * Declares the field keys of a question view model and registers them with DirtyTrackedModel. Each
 * NamedFieldKey pairs a property name with its getter and setter names and the class its value
 * must have. The fixed key list goes to the superclass constructor together with the two batching
 * flags, unchanged.
 */
package app.ui.scoring;

import app.model.ChildBinding;
import app.model.ChoiceQuestion;
import app.model.ClubCard;
import app.model.MatchCard;
import app.model.QuestionViewModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QuestionProperties extends DirtyTrackedModel {

    /**
     * The getter and setter names are plain strings, so the compiler does not check them against
     * any method.
     */
    public static final NamedFieldKey type = new NamedFieldKey("type", "getType", "setType", QuestionType.class);
    public static final NamedFieldKey infoPage = new NamedFieldKey("infoPage", "getInfoPage", "setInfoPage", ClubCard.class);
    public static final NamedFieldKey scorePage = new NamedFieldKey("scorePage", "getScorePage", "setScorePage", TeamScorePage.class);
    public static final NamedFieldKey multiChoices = new NamedFieldKey("multiChoices", "getMultiChoices", "setMultiChoices", ChoiceQuestion.class);
    public static final NamedFieldKey scorerPage = new NamedFieldKey("scorerPage", "getScorerPage", "setScorerPage", PlayersView.class);
    public static final NamedFieldKey submissionPage = new NamedFieldKey("submissionPage", "getSubmissionPage", "setSubmissionPage", MatchCard.class);
    public static final NamedFieldKey lockedQuestion = new NamedFieldKey("lockedQuestion", "getLockedQuestion", "setLockedQuestion", QuestionViewModel.class);

    /**
     * Arrays.asList fixes the size at seven and unmodifiableList blocks changes, so the superclass
     * always receives these keys in this order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            type,
            infoPage,
            scorePage,
            multiChoices,
            scorerPage,
            submissionPage,
            lockedQuestion
    ));

    /**
     * The owner here is a ChildBinding, not a concrete model class.
     */
    public QuestionProperties(ChildBinding binding, boolean batchChildPropertyChanges,
                              boolean batchPropertyChanges) {
        super(binding, batchChildPropertyChanges, batchPropertyChanges, propertyFields);
    }
}
