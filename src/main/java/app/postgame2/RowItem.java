/*
 * Wraps one post-game quiz model as a pager row and exposes it through VideoSettings. Each
 * constructor takes one kind of model, sets the matching ItemType and leaves the other three model
 * fields null. Callers read getType first and then call only the getter for that type.
 */
package app.postgame2;

import app.model.ChoiceQuestion;
import app.model.ClubCard;
import app.model.MatchCard;
import app.model.QuestionViewModel;

/**
 * A post-game quiz row holding the single model that its constructor gets; the type follows from it.
 */
public class RowItem implements VideoSettings {

    /**
     * Final and set by each constructor. It is the only way to tell which model field holds a
     * value; a typed null argument still sets the type while leaving the model null.
     */
    private final ItemType type;
    private ClubCard info;
    private ChoiceQuestion choiceQuestion;
    private MatchCard submission;
    private QuestionViewModel lockedQuestion;

    public RowItem(ClubCard info) {
        this.type = ItemType.INFO;
        this.info = info;
    }

    public RowItem(ChoiceQuestion choiceQuestion) {
        this.type = ItemType.GENERIC_MULTI_CHOICES;
        this.choiceQuestion = choiceQuestion;
    }

    public RowItem(MatchCard submission) {
        this.type = ItemType.SUBMISSION;
        this.submission = submission;
    }

    public RowItem(QuestionViewModel lockedQuestion) {
        this.type = ItemType.LOCKED;
        this.lockedQuestion = lockedQuestion;
    }

    @Override
    public ItemType getType() {
        return type;
    }

    @Override
    public ClubCard getInfo() {
        return info;
    }

    @Override
    public ChoiceQuestion getChoiceQuestion() {
        return choiceQuestion;
    }

    @Override
    public MatchCard getSubmission() {
        return submission;
    }

    @Override
    public QuestionViewModel getLockedQuestion() {
        return lockedQuestion;
    }
}
