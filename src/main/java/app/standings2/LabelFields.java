/*
 * Declares the three field keys a LabelComponent stores, each giving a field name, getter name,
 * setter name and value type, and passes them to DirtyTrackedModel as one list.
 */
package app.standings2;

import app.model.state.TextModel;

import app.viewmodel2.NamedFieldKey;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class LabelFields extends DirtyTrackedModel {
    public static final NamedFieldKey isHidden;
    public static final List<? extends NamedFieldKey> propertyFields;
    public static final NamedFieldKey prefixLabel;
    public static final NamedFieldKey suffixLabel;

    static {
        prefixLabel = new NamedFieldKey("prefixLabel", "getPrefixLabel", "setPrefixLabel", TextModel.class);
        suffixLabel = new NamedFieldKey("suffixLabel", "getSuffixLabel", "setSuffixLabel", TextModel.class);
        isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
        // Built after the keys it holds, in the order prefixLabel, suffixLabel, isHidden, and
        // wrapped as unmodifiable, so every instance gets the same fixed field set.
        propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[]{prefixLabel, suffixLabel, isHidden}));
    }

    public LabelFields(LabelComponent component, boolean enabled, boolean immediate) {
        super(component, enabled, immediate, propertyFields);
    }
}
