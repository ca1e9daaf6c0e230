/*
 * Field keys for an answer panel model: title, answer, come-back-later text and hidden flag, each
 * carrying a property name, getter and setter names and a value type. AnswerContentModel reads and
 * writes its store through these keys. The unmodifiable list holds all four keys in a fixed order
 * and goes to DirtyTrackedModel together with the target and the mutable and observable flags.
 */
package app.button2;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class QuestionProperties extends DirtyTrackedModel {

    public static final NamedFieldKey<TextModel> title =
        new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey<Choice> answer =
        new NamedFieldKey("answer", "getAnswer", "setAnswer", Choice.class);
    public static final NamedFieldKey<TextModel> comeBackLaterText =
        new NamedFieldKey("comeBackLaterText", "getComeBackLaterText", "setComeBackLaterText", TextModel.class);
    public static final NamedFieldKey<Boolean> isHidden =
        new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final  List<? extends NamedFieldKey> propertyFields =
        Collections.unmodifiableList(Arrays.asList(title, answer, comeBackLaterText, isHidden));

    public QuestionProperties(AnswerContentModel target, boolean mutable, boolean observable) {
        super(target, mutable, observable, propertyFields);
    }

}
