/*
 * Lists the four property keys of a text item and passes them, in declaration order, to
 * DirtyTrackedModel with the item. Each key names the property, its getter and setter, and the
 * value class.
 */
package app.tickets;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import color.Color2;
import scratch.binding.DirtyTrackedModel;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class TextItemProperties extends DirtyTrackedModel {
    public final static NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    // text is the only key typed as a plain String. getText, getText2 and SimpleTextItem.isSameAs
    // read it rather than the title.
    public final static NamedFieldKey text = new NamedFieldKey("text", "getText", "setText", String.class);
    public final static NamedFieldKey textColor = new NamedFieldKey("textColor", "getTextColor", "setTextColor", Color2.class);
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(
            title,
            isHidden,
            text,
            textColor));

    public TextItemProperties(TextItem textItem, boolean allowReads, boolean readOnly) {
        super(textItem, allowReads, readOnly, propertyFields);
    }
}
