/*
 * Declares the simple dialog's three field keys, each with its field name, getter, setter and
 * value type. It passes their fixed list to DirtyTrackedModel for an AbstractSimpleDialog.
 */
package app.model.detail;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

public class SimpleDialogFields extends DirtyTrackedModel {

    /**
     * AbstractSimpleDialog stores and reads values under these same key objects, and the getter
     * and setter names match SimpleDialogView and SimpleDialogBuilder.
     */
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);

    public static final NamedFieldKey content = new NamedFieldKey("content", "getContent", "setContent", TextModel.class);

    public static final NamedFieldKey closeButton = new NamedFieldKey("closeButton", "getCloseButton", "setCloseButton", ButtonViewModel.class);

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(
            Arrays.asList(title,
                          content,
                          closeButton));

    public SimpleDialogFields(AbstractSimpleDialog dataModel, boolean dirtTrackingEnabled, boolean simpleModelsAllowed) {
        super(dataModel,
              dirtTrackingEnabled,
              simpleModelsAllowed,
              propertyFields);
    }

}
