/*
 * Declares the four keys of the switch group model, title, labeledSwitches, isEnabled and
 * isHidden, each naming its property, getter, setter and value type. The constructor hands the
 * full list, the model and two flags to DirtyTrackedModel.
 */
package app.settings3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class SwitchGroupProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class);
    /**
     * Typed with the raw List class, so the key records no element type.
     */
    public static final NamedFieldKey labeledSwitches = new NamedFieldKey("labeledSwitches", "getLabeledSwitches", "setLabeledSwitches", (Class<Object>) (Class) List.class);
    /**
     * The getter name isEnabled matches the item's accessor, not a get-prefixed one.
     */
    public static final NamedFieldKey isEnabled = new NamedFieldKey("isEnabled", "isEnabled", "setIsEnabled", (Class<Object>) (Class) Boolean.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
    /**
     * Fixed order title, labeledSwitches, isEnabled, isHidden, wrapped so it cannot be changed;
     * both defaulted flags are included.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{title, labeledSwitches, isEnabled, isHidden}));

    public SwitchGroupProperties(SwitchGroupItemBase model, boolean skipSenderId, boolean registerTransactionLock) {
        super(model, skipSenderId, registerTransactionLock, propertyFields);
    }
}
