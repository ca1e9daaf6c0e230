/*
 * Declares the nine field keys of a prediction card and the fixed list of all of them. Each
 * NamedFieldKey pairs a field name with its getter name, setter name and value type. The isHidden
 * key uses the getter name isHidden rather than getIsHidden, matching PredictionCardBase.isHidden.
 * The constructor passes a card, the dirty and bulkUpdate flags and propertyFields to
 * DirtyTrackedModel, so that class receives the keys in the list's order.
 */
package app.prediction;

import app.button.ColoredItem;
import app.button.ImageSource;
import app.button2.ChoiceDialog;
import app.button2.OpenQuestion;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import color.Color2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class PredictionCardFields extends DirtyTrackedModel {
    public static final NamedFieldKey time = new NamedFieldKey<>("time", "getTime", "setTime", TextModel.class);
    public static final NamedFieldKey title = new NamedFieldKey<>("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey questionOpen = new NamedFieldKey<>("questionOpen", "getQuestionOpen", "setQuestionOpen", OpenQuestion.class);
    public static final NamedFieldKey answerConfirmation = new NamedFieldKey<>("answerConfirmation", "getAnswerConfirmation", "setAnswerConfirmation", ChoiceDialog.class);
    public static final NamedFieldKey description = new NamedFieldKey<>("description", "getDescription", "setDescription", TextModel.class);
    public static final NamedFieldKey moreInfoButton = new NamedFieldKey<>("moreInfoButton", "getMoreInfoButton", "setMoreInfoButton", ColoredItem.class);
    public static final NamedFieldKey backgroundColor = new NamedFieldKey<>("backgroundColor", "getBackgroundColor", "setBackgroundColor", Color2.class);
    public static final NamedFieldKey timeBackgroundImage = new NamedFieldKey<>("timeBackgroundImage", "getTimeBackgroundImage", "setTimeBackgroundImage", ImageSource.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);


    // Static list of all model properties
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(time, title, questionOpen, answerConfirmation, description, moreInfoButton, backgroundColor, timeBackgroundImage, isHidden));

    public PredictionCardFields(PredictionCardBase model, boolean dirty, boolean bulkUpdate) {
        super(model, dirty, bulkUpdate, propertyFields);
    }
}
