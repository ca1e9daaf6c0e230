/*
 * Declares the labeledSwitch, description and isHidden keys of the settings row model, each naming
 * its property, getter, setter and value type. The constructor hands the full key list, the model
 * and two flags to DirtyTrackedModel.
 */
package app.settings3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.deeplink2.SwitchableItem;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class LabeledSwitchProperties extends DirtyTrackedModel {
    /**
     * The unchecked double cast only adapts the class literal to the Class<Object> parameter and
     * checks nothing at runtime.
     */
    public static final NamedFieldKey labeledSwitch = new NamedFieldKey("labeledSwitch", "getLabeledSwitch", "setLabeledSwitch", (Class<Object>) (Class) SwitchableItem.class);
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", (Class<Object>) (Class) TextModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
    /**
     * Fixed order labeledSwitch, description, isHidden, wrapped so it cannot be changed; every key
     * the item reads appears here.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{labeledSwitch, description, isHidden}));

    public LabeledSwitchProperties(LabeledSwitchItemBase model, boolean skipSenderId, boolean registerTransactionLock) {
        super(model, skipSenderId, registerTransactionLock, propertyFields);
    }
}
