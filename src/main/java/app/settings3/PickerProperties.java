/*
 * Declares the four keys of the picker row model, pickerTitle, description, picker and isHidden,
 * each naming its property, getter, setter and value type. The constructor passes the full list,
 * the model and its two flags to DirtyTrackedModel.
 */
package app.settings3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

import tabs.TabsView;

public class PickerProperties extends DirtyTrackedModel {
    /**
     * The unchecked double cast only fits the class literal to the Class<Object> parameter.
     */
    public static final NamedFieldKey pickerTitle = new NamedFieldKey("pickerTitle", "getPickerTitle", "setPickerTitle", (Class<Object>) (Class) TextModel.class);
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", (Class<Object>) (Class) TextModel.class);
    /**
     * The picker key's type is TabsView, matching the cast in the item's getPicker.
     */
    public static final NamedFieldKey picker = new NamedFieldKey("picker", "getPicker", "setPicker", (Class<Object>) (Class) TabsView.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
    /**
     * Fixed order pickerTitle, description, picker, isHidden, wrapped so it cannot be changed; a
     * key added to the class but not to this list is not handed to the superclass.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{pickerTitle, description, picker, isHidden}));

    public PickerProperties(PickerItemBase model, boolean skipSenderId, boolean registerTransactionLock) {
        super(model, skipSenderId, registerTransactionLock, propertyFields);
    }
}
