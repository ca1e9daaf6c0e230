/*
 * Declares the four field keys of a rich text model and the unmodifiable list of them. The
 * constructor hands that list to DirtyTrackedModel together with the model and its dirty and
 * bulkUpdate flags. The isHidden key uses the getter name isHidden, matching RichTextModel.
 */
package app.richtext;

import app.viewmodel2.NamedFieldKey;

import color.Color2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import scratch.binding.DirtyTrackedModel;

public class TextModelFields extends DirtyTrackedModel {
    public static final NamedFieldKey richText = new NamedFieldKey<>("richText", "getRichText", "setRichText", RichText.class);
    public static final NamedFieldKey text = new NamedFieldKey<>("text", "getText", "setText", String.class);
    public static final NamedFieldKey textColor = new NamedFieldKey<>("textColor", "getTextColor", "setTextColor", Color2.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey<>("isHidden", "isHidden", "setIsHidden", Boolean.class);


    // Static list of all model properties
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(richText, text, textColor, isHidden));

    public TextModelFields(RichTextModel model, boolean dirty, boolean bulkUpdate) {
        super(model, dirty, bulkUpdate, propertyFields);
    }
}
