/*
 * Declares the named keys for a promotional card's five properties, each with its getter name,
 * setter name and value type. It passes their fixed list to the DirtyTrackedModel base, along with
 * the card and two flags.
 */
package app.eventcard;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.button.ImageSource;
import app.indicator.ButtonViewModel;
import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SpecialEventProperties extends DirtyTrackedModel {

    public static final NamedFieldKey name = new NamedFieldKey("name", "getName", "setName", TextModel.class);
    public static final NamedFieldKey description = new NamedFieldKey("description", "getDescription", "setDescription", TextModel.class);
    public static final NamedFieldKey image = new NamedFieldKey("image", "getImage", "setImage", ImageSource.class);
    public static final NamedFieldKey actionButton = new NamedFieldKey("actionButton", "getActionButton", "setActionButton", ButtonViewModel.class);
    /**
     * Uses isHidden as the getter name; SpecialEventCard.applyDefaults fills this key when a build
     * leaves it unset.
     */
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    /**
     * Unmodifiable and ordered. A new key must also be added here to reach the base.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(SpecialEventProperties.name, SpecialEventProperties.description, SpecialEventProperties.image, SpecialEventProperties.actionButton, SpecialEventProperties.isHidden));
    public SpecialEventProperties(final SpecialEventCard model, boolean sync, boolean strict) {
        super(model, sync, strict, propertyFields);
    }
}
