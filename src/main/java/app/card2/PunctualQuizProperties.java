/*
 * Declares the observable properties of the punctual quiz screen and hands their keys to
 * DirtyTrackedModel. Each NamedFieldKey pairs a property name with getter and setter names and the
 * value's class. The names match the with… calls made in PunctualQuizPresenter.applyParams.
 */
package app.card2;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.CardType;
import app.model.ChoiceQuestionItem;
import app.model.HasBackButton;
import app.model.PollCardContent;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import color.Color2;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PunctualQuizProperties extends DirtyTrackedModel {
    /**
     * Each key gives, in order, the property name, getter name, setter name and value type; the
     * three names share one stem.
     */
    public static final NamedFieldKey headerBackgroundColor = new NamedFieldKey(
            "headerBackgroundColor",
            "getHeaderBackgroundColor",
            "setHeaderBackgroundColor",
            Color2.class
    );

    public static final NamedFieldKey headerTitle = new NamedFieldKey(
            "headerTitle",
            "getHeaderTitle",
            "setHeaderTitle",
            TextModel.class
    );

    public static final NamedFieldKey headerIcon = new NamedFieldKey(
            "headerIcon",
            "getHeaderIcon",
            "setHeaderIcon",
            ImageSource.class
    );

    public static final NamedFieldKey headerBackgroundImage = new NamedFieldKey(
            "headerBackgroundImage",
            "getHeaderBackgroundImage",
            "setHeaderBackgroundImage",
            ImageSource.class
    );

    public static final NamedFieldKey info = new NamedFieldKey(
            "info",
            "getInfo",
            "setInfo",
            ScreenData.class
    );

    public static final NamedFieldKey question = new NamedFieldKey(
            "question",
            "getQuestion",
            "setQuestion",
            ChoiceQuestionItem.class
    );

    public static final NamedFieldKey photo = new NamedFieldKey(
            "photo",
            "getPhoto",
            "setPhoto",
            ImageSource.class
    );

    public static final NamedFieldKey result = new NamedFieldKey(
            "result",
            "getResult",
            "setResult",
            PollCardContent.class
    );

    /**
     * Holds the CardType, INFO or LOADING among others, that the presenter checks before starting
     * a participate request.
     */
    public static final NamedFieldKey state = new NamedFieldKey(
            "state",
            "getState",
            "setState",
            CardType.class
    );

    public static final NamedFieldKey error = new NamedFieldKey(
            "error",
            "getError",
            "setError",
            HasBackButton.class
    );

    public static final NamedFieldKey backButton = new NamedFieldKey(
            "backButton",
            "getBackButton",
            "setBackButton",
            ButtonViewModel.class
    );

    /**
     * An unmodifiable list of all eleven keys in declaration order, passed to the superclass by
     * the constructor. A new property must be added both as a key and to this list.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(headerBackgroundColor, headerTitle, headerIcon, headerBackgroundImage, info, question, photo, result, state, error, backButton)
    );

    /**
     * owner, observable and status are passed through unchanged, together with the shared key
     * list.
     */
    public PunctualQuizProperties(BaseScreenContent owner, boolean observable, boolean status) {
        super(owner, observable, status, propertyFields);
    }
}
