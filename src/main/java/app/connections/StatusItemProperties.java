/*
 * Declares the six field keys of StatusItem, each a NamedFieldKey carrying the field name, getter
 * and setter names and value type, plus propertyFields listing them in one fixed order. The
 * constructor hands that list to DirtyTrackedModel along with the notify and tracking flags.
 */
package app.connections;

import scratch.binding.DirtyTrackedModel;

import app.indicator.ButtonViewModel;

import color.Color2;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StatusItemProperties extends DirtyTrackedModel {
    /**
     * StatusItem's getters, setters and builder share these static keys, so the same key object
     * identifies a field everywhere.
     */
    public static final NamedFieldKey areAccountLinked;
    public static final NamedFieldKey backgroundColor;
    public static final NamedFieldKey infoButton;
    public static final NamedFieldKey isHidden;
    public static final List<? extends NamedFieldKey> propertyFields;
    public static final NamedFieldKey statusLabel;
    public static final NamedFieldKey statusLogo;

    static {
        areAccountLinked = new NamedFieldKey("areAccountLinked", "getAreAccountLinked", "setAreAccountLinked",
                (Class) Boolean.class);
        statusLabel = new NamedFieldKey("statusLabel", "getStatusLabel", "setStatusLabel",
                (Class) TextModel.class);
        statusLogo = new NamedFieldKey("statusLogo", "getStatusLogo", "setStatusLogo",
                (Class) ImageSource.class);
        backgroundColor = new NamedFieldKey("backgroundColor", "getBackgroundColor", "setBackgroundColor",
                (Class) Color2.class);
        infoButton = new NamedFieldKey("infoButton", "getInfoButton", "setInfoButton",
                (Class) ButtonViewModel.class);
        // Its getter name is isHidden rather than getIsHidden, unlike the other keys.
        isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden",
                (Class) Boolean.class);

        // Unmodifiable, so no DirtyTrackedModel given this shared static list can change it.
        propertyFields = Collections.unmodifiableList(
                Arrays.asList(
                        areAccountLinked,
                        statusLabel,
                        statusLogo,
                        backgroundColor,
                        infoButton,
                        isHidden));
    }

    public StatusItemProperties(StatusItem object, boolean notifyChanges, boolean trackChanges) {
        super(object, notifyChanges, trackChanges, propertyFields);
    }
}
