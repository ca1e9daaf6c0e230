/*
 * Declares the field keys of ErrorQuestionViewModel, each pairing a property name with its getter
 * name, setter name and value type. The full list is handed to DirtyTrackedModel so it can track
 * changes on a view model instance.
 */
package app.model;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ErrorQuestionFields extends DirtyTrackedModel {
    /**
     * The double cast through raw Class lets a typed class literal be passed where Class<Object>
     * is expected.
     */
    public static final NamedFieldKey backButton = new NamedFieldKey(
            "backButton",
            "getBackButton",
            "setBackButton",
            (Class<Object>) (Class) ButtonViewModel.class);

    public static final NamedFieldKey image = new NamedFieldKey(
            "image",
            "getImage",
            "setImage",
            (Class<Object>) (Class) ImageSource.class);

    public static final NamedFieldKey message = new NamedFieldKey(
            "message",
            "getMessage",
            "setMessage",
            (Class<Object>) (Class) TextModel.class);

    public static final NamedFieldKey retryButton = new NamedFieldKey(
            "retryButton",
            "getRetryButton",
            "setRetryButton",
            (Class<Object>) (Class) ButtonViewModel.class);

    /**
     * The getter name is isHidden rather than getIsHidden, matching the Boolean isHidden method on
     * the view model.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey(
            "isHidden",
            "isHidden",
            "setIsHidden",
            (Class<Object>) (Class) Boolean.class);

    /**
     * Wrapped as unmodifiable so the shared static list cannot change after class loading. The
     * order here is the order passed to DirtyTrackedModel.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections
            .unmodifiableList(Arrays.asList(
                    backButton,
                    image,
                    message,
                    retryButton,
                    isHidden));

    public ErrorQuestionFields(ErrorQuestionViewModel object, boolean dirtyTracking,
            boolean autoReset) {
        super(object, dirtyTracking, autoReset, propertyFields);
    }
}
