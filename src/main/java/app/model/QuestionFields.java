/*
 * Declares the two field keys, question and unlockQuestion, under which BaseQuestionViewModel
 * stores its values, and passes them to DirtyTrackedModel for change tracking.
 */
package app.model;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class QuestionFields extends DirtyTrackedModel {
    public static final NamedFieldKey question = new NamedFieldKey(
            "question",
            "getQuestion",
            "setQuestion",
            (Class<Object>) (Class) ChoiceQuestion.class);

    public static final NamedFieldKey unlockQuestion = new NamedFieldKey(
            "unlockQuestion",
            "getUnlockQuestion",
            "setUnlockQuestion",
            (Class<Object>) (Class) PromoCard.class);

    /**
     * Unmodifiable so the shared list cannot change; BaseQuestionViewModel reads its values
     * through these same key objects.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections
            .unmodifiableList(Arrays.asList(
                    question,
                    unlockQuestion));

    public QuestionFields(BaseQuestionViewModel object, boolean dirtyTracking,
            boolean autoReset) {
        super(object, dirtyTracking, autoReset, propertyFields);
    }
}
