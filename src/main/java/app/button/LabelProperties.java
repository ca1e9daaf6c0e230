/*
 * Declares the four label property keys: alignment, text, text colour and hidden flag. Each has
 * getter and setter names and a value type, and they go as one unmodifiable list to
 * DirtyTrackedModel for a TextLabel.
 */
package app.button;

import app.viewmodel2.NamedFieldKey;
import color.Color2;
import scratch.binding.DirtyTrackedModel;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LabelProperties extends DirtyTrackedModel {
    
    public static final NamedFieldKey alignment = new NamedFieldKey("alignment", "getAlignment", "setAlignment", Alignment2.class);
    public static final NamedFieldKey text = new NamedFieldKey("text", "getText", "setText", String.class);
    public static final NamedFieldKey textColor = new NamedFieldKey("textColor", "getTextColor", "setTextColor", Color2.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    

    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(alignment, text, textColor, isHidden));

    /**
     * TextLabel reads its values under these same keys, and both flags reach DirtyTrackedModel
     * unchanged.
     */
    public LabelProperties(TextLabel model, boolean requirePopulated, boolean allowUnknown) {
        super(model, requirePopulated, allowUnknown, propertyFields);
    }
}
