/*
 * Declares the five field keys of a player view model, each naming a field, its getter and setter,
 * and its value type, then groups them in a fixed list for the DirtyTrackedModel base.
 * PlayerViewModelImpl reads and writes its values through these same key objects, so they serve as
 * the lookup keys between the two classes.
 */
package app.scoreboard2;

import app.button.ImageSource;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import color.Color2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class PlayerProperties extends DirtyTrackedModel {
    public static final NamedFieldKey headShotBorderColor = new NamedFieldKey("headShotBorderColor", "getHeadShotBorderColor", "setHeadShotBorderColor", Color2.class);
    public static final NamedFieldKey headShot = new NamedFieldKey("headShot", "getHeadShot", "setHeadShot", ImageSource.class);
    public static final NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", TextModel.class);
    public static final NamedFieldKey numberAndPosition = new NamedFieldKey("numberAndPosition", "getNumberAndPosition", "setNumberAndPosition", TextModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * A read-only view over a fixed-size list in declaration order. Calling add, remove or set on
     * it throws UnsupportedOperationException. Every instance hands this same list object to its
     * base constructor.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            headShotBorderColor,
            headShot,
            name,
            numberAndPosition,
            isHidden));

    public PlayerProperties(PlayerViewModelImpl playerControl, boolean delayedStateNotification, boolean enableAuthorization) {
        super(playerControl, delayedStateNotification, enableAuthorization, propertyFields);
    }
}
