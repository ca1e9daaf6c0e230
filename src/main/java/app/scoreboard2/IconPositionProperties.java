/*
 * Declares the five field keys of an icon-position view model and gathers them into one fixed list
 * for the DirtyTrackedModel base. Each key pairs a field name with getter and setter names and a
 * value type. IconPositionViewModelImpl uses these same key objects to look up and store its
 * values, so the keys are shared between the two classes.
 */
package app.scoreboard2;

import app.button.ImageSource;

import app.viewmodel2.NamedFieldKey;

import color.Color2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class IconPositionProperties extends DirtyTrackedModel {
    public static final NamedFieldKey icon = new NamedFieldKey("icon", "getIcon", "setIcon", ImageSource.class);
    public static final NamedFieldKey iconColor = new NamedFieldKey("iconColor", "getIconColor", "setIconColor", Color2.class);
    public static final NamedFieldKey backgroundColor = new NamedFieldKey("backgroundColor", "getBackgroundColor", "setBackgroundColor", Color2.class);
    public static final NamedFieldKey position = new NamedFieldKey("position", "getPosition", "setPosition", Integer.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);



    /**
     * A read-only view over a fixed-size list, kept in declaration order. Calling add, remove or
     * set on it throws UnsupportedOperationException. Every instance passes this same list object
     * to the base constructor.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            icon,
            iconColor,
            backgroundColor,
            position,
            isHidden));

    public IconPositionProperties(IconPositionViewModelImpl iconPositionControl, boolean delayedStateNotification, boolean enableAuthorization) {
        super(iconPositionControl, delayedStateNotification, enableAuthorization, propertyFields);
    }
}
