/*
 * Declares the field keys PollCard reads and writes, each naming the property, its getter and
 * setter names and the value class it holds. All seven are gathered into propertyFields in
 * declaration order. The constructor passes that list, together with the owning card and two
 * flags, to DirtyTrackedModel.
 */
package app.model;

import bindable.BindableModel;

import scratch.binding.DirtyTrackedModel;

import app.button.ImageSource;
import app.button.LoadingState;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PollCardProperties extends DirtyTrackedModel {
    public static final NamedFieldKey categoryIcon =
            new NamedFieldKey("categoryIcon", "getCategoryIcon", "setCategoryIcon", (Class) ImageSource.class);
    public static final NamedFieldKey title =
            new NamedFieldKey("title", "getTitle", "setTitle", (Class) TextModel.class);
    public static final NamedFieldKey choices =
            new NamedFieldKey("choices", "getChoices", "setChoices", (Class) List.class);
    public static final NamedFieldKey timeRemaining =
            new NamedFieldKey("timeRemaining", "getTimeRemaining", "setTimeRemaining", (Class) BindableModel.class);
    public static final NamedFieldKey timeRemainingLoading =
            new NamedFieldKey("timeRemainingLoading", "getTimeRemainingLoading", "setTimeRemainingLoading", (Class) LoadingState.class);
    public static final NamedFieldKey timeRemainingAnimationState =
            new NamedFieldKey("timeRemainingAnimationState", "getTimeRemainingAnimationState", "setTimeRemainingAnimationState", (Class) AnimationStateHolder.class);
    /**
     * Its getter name is isHidden rather than the get-prefixed form the other keys use.
     */
    public static final NamedFieldKey isHidden =
            new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class) Boolean.class);

    /**
     * Wrapped by Collections.unmodifiableList, so it cannot be changed at run time; a new key must
     * be declared as a constant and also added here for the constructor to pass it on.
     */
    public static final List<? extends NamedFieldKey> propertyFields =
            Collections.unmodifiableList(Arrays.asList(categoryIcon, title, choices, timeRemaining, timeRemainingLoading, timeRemainingAnimationState, isHidden));

    public PollCardProperties(PollCard owner, boolean callOnChange, boolean suppressed) {
        super(owner, callOnChange, suppressed, propertyFields);
    }
}
