/*
 * Declares the ten field keys that SelectableRowModel reads and writes, and registers them with
 * DirtyTrackedModel for one model. Each NamedFieldKey carries the property name, its getter and
 * setter names as strings, and the value class. The model's getters cast to that same class, so a
 * key's class and the model's cast must agree.
 */
package app.ui.scoring;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import action.Action;
import color.Color2;
import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SelectableRowProperties extends DirtyTrackedModel {

    public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
    public static final NamedFieldKey number = new NamedFieldKey("number", "getNumber", "setNumber", TextModel.class);
    public static final NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", TextModel.class);
    public static final NamedFieldKey tapAction = new NamedFieldKey("tapAction", "getTapAction", "setTapAction", Action.class);
    /**
     * The three Boolean keys use an is-prefixed getter name and a setIs setter name, unlike the
     * get/set pair of the other keys.
     */
    public static final NamedFieldKey isPlayer = new NamedFieldKey("isPlayer", "isPlayer", "setIsPlayer", Boolean.class);
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", Boolean.class);
    public static final NamedFieldKey isSelected = new NamedFieldKey("isSelected", "isSelected", "setIsSelected", Boolean.class);
    public static final NamedFieldKey strokeColor = new NamedFieldKey("strokeColor", "getStrokeColor", "setStrokeColor", Color2.class);
    public static final NamedFieldKey highlightedColor = new NamedFieldKey("highlightedColor", "getHighlightedColor", "setHighlightedColor", Color2.class);
    public static final NamedFieldKey specialIcon = new NamedFieldKey("specialIcon", "getSpecialIcon", "setSpecialIcon", ImageSource.class);

    /**
     * Fixed-size and unmodifiable, so the superclass always receives all ten keys in this order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            image,
            number,
            name,
            tapAction,
            isPlayer,
            isEnabled,
            isSelected,
            strokeColor,
            highlightedColor,
            specialIcon
    ));

    /**
     * Both batching flags are passed to the superclass as given.
     */
    public SelectableRowProperties(SelectableRowModel model, boolean batchChildPropertyChanges,
                                   boolean batchPropertyChanges) {
        super(model, batchChildPropertyChanges, batchPropertyChanges, propertyFields);
    }

}
