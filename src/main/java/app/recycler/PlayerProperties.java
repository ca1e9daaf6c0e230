/*
 * Declares the field keys of a player row: three text properties typed TextModel and two image
 * properties typed ImageSource, each with its property, getter and setter names.
 * PlayerViewModelImpl reads and builds through these keys. The constructor hands the model, its
 * two flags and the ordered read-only key list to DirtyTrackedModel.
 */
package app.recycler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

public class PlayerProperties extends DirtyTrackedModel {
    public static final NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", TextModel.class);
    public static final NamedFieldKey number = new NamedFieldKey("number", "getNumber", "setNumber", TextModel.class);
    public static final NamedFieldKey position = new NamedFieldKey("position", "getPosition", "setPosition", TextModel.class);
    public static final NamedFieldKey countryFlag = new NamedFieldKey("countryFlag", "getCountryFlag", "setCountryFlag", ImageSource.class);
    public static final NamedFieldKey injuredIcon = new NamedFieldKey("injuredIcon", "getInjuredIcon", "setInjuredIcon", ImageSource.class);
    /**
     * Only keys in this list reach the superclass, so a new key needs both a constant above and an
     * entry here.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
                name,
            number,
            position,
            countryFlag,
            injuredIcon));

    public PlayerProperties(PlayerViewModelImpl model, boolean useCallbacks, boolean useDirtyTracking) {
        super(model, useCallbacks, useDirtyTracking, propertyFields);
    }
}
