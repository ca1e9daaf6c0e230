/*
 * Field keys of an open question model (choices, question id and hidden flag), each with its
 * property name, accessor names and value type. The hidden key uses isHidden as its getter name.
 * The fixed list is passed to DirtyTrackedModel with the target and its mutable and observable
 * flags.
 */
package app.button2;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class OpenQuestionProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<List> choices =
        new NamedFieldKey("choices", "getChoices", "setChoices", List.class);
    public static final NamedFieldKey<String> questionId =
        new NamedFieldKey("questionId", "getQuestionId", "setQuestionId", String.class);
    public static final NamedFieldKey<Boolean> isHidden =
        new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final  List<? extends NamedFieldKey> propertyFields =
        Collections.unmodifiableList(Arrays.asList(choices, questionId, isHidden));


    public OpenQuestionProperties(OpenQuestionModel target, boolean mutable, boolean observable) {
        super(target, mutable, observable, propertyFields);
    }

}
