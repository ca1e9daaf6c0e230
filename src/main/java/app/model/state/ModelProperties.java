/*
 * Defines the three property keys of the text model. Each key pairs a field name with getter and
 * setter names and a value type. All three go as one fixed list to the dirty-tracking base,
 * together with the model and the broadcasting and recording flags.
 */
package app.model.state;

import app.viewmodel2.NamedFieldKey;

import color.Color2;

import scratch.binding.DirtyTrackedModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ModelProperties extends DirtyTrackedModel {

    static public final NamedFieldKey text = new NamedFieldKey("text", "getText", "setText", String.class);
    static public final NamedFieldKey textColor = new NamedFieldKey("textColor", "getTextColor", "setTextColor", Color2.class);
    static public final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);

    final static public List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(text, textColor, isHidden));

    public ModelProperties(TextModelImpl model, boolean broadcasting, boolean recording) {
        super(model, broadcasting, recording, propertyFields);
    }
}
