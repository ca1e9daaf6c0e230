/*
 * Declares the logo, label and isHidden keys of the sponsor model, each naming its property,
 * getter, setter and value type. The constructor passes the full key list, the model and its two
 * flags to DirtyTrackedModel.
 */
package app.card.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;

import scratch.binding.DirtyTrackedModel;

public class SponsorProperties extends DirtyTrackedModel {
    /**
     * The unchecked double cast only fits the class literal to the Class<Object> parameter.
     */
    public static final NamedFieldKey logo = new NamedFieldKey("logo", "getLogo", "setLogo", (Class<Object>) (Class) ImageSource.class);
    public static final NamedFieldKey label = new NamedFieldKey("label", "getLabel", "setLabel", (Class<Object>) (Class) TextModel.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);
    /**
     * Order logo, label, isHidden, and the list cannot be modified; a new sponsor property needs
     * its key added here as well as a getter on the item.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{logo, label, isHidden}));

    public SponsorProperties(SponsorItemBase model, boolean skipSenderId, boolean registerTransactionLock) {
        super(model, skipSenderId, registerTransactionLock, propertyFields);
    }
}
