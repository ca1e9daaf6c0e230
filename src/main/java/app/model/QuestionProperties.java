/*
 * Declares the three keys a choice question stores its fields under: question text, choices and
 * isHidden. They are gathered into an unmodifiable list, which the constructor passes with a
 * BaseChoiceQuestion and two flags to DirtyTrackedModel.
 */
package app.model;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class QuestionProperties extends DirtyTrackedModel {

    public static final NamedFieldKey question = new NamedFieldKey("question", "getQuestion", "setQuestion", TextModel.class);
    /**
     * Typed as a raw List, so the element type is not recorded; ChoiceListModel stores
     * ButtonViewModel instances here.
     */
    public static final NamedFieldKey choices = new NamedFieldKey("choices", "getChoices", "setChoices", List.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable, so callers cannot change this shared static list.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            QuestionProperties.question
            , QuestionProperties.choices
            , QuestionProperties.isHidden
    ));

    public QuestionProperties(final BaseChoiceQuestion source, final boolean allowSetNonNullable, final boolean throwChangeErrors) {
        super(source, allowSetNonNullable, throwChangeErrors, propertyFields);
    }
}
