/*
 * Declares the binding keys for a section item's five properties, each pairing a property name
 * with its getter and setter names and value class. The fixed list goes to DirtyTrackedModel for
 * dirty tracking.
 */
package app.moretab;

import action.Action;
import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

/**
 * Binding property fields of SectionItemModel.
 *
 * @see SectionItemModel
 */
public class SectionItemProperties extends DirtyTrackedModel {
    public static final NamedFieldKey leftImage = new NamedFieldKey("leftImage", "getLeftImage", "setLeftImage", ImageSource.class);
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public static final NamedFieldKey rightImage = new NamedFieldKey("rightImage", "getRightImage", "setRightImage", ImageSource.class);
    public static final NamedFieldKey tap = new NamedFieldKey("tap", "getTap", "setTap", Action.class);
    /**
     * The getter name is isHidden, not getIsHidden, matching the Boolean accessor on
     * SectionItemImpl; this key has no builder setter and is filled by applyDefaults.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(leftImage, title, rightImage, tap, isHidden));

    public SectionItemProperties(SectionItemImpl model, boolean dirty, boolean dirtyEnabled) {
        super(model, dirty, dirtyEnabled, propertyFields);
    }
}
