/*
 * Lists the three SectionedList field keys: title text, a raw sections List and a Boolean
 * isHidden. The list is handed, with the model and two flags, to DirtyTrackedModel.
 */
package app.model.section;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SectionedListFields extends DirtyTrackedModel {
    public final static NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", TextModel.class);
    public final static NamedFieldKey sections = new NamedFieldKey("sections", "getSections", "setSections", List.class);
    public final static NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", Boolean.class);
    
    /**
     * Declared after the keys so each element is already initialized; the list cannot be modified.
     */
    public final static List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, sections, isHidden));

    public SectionedListFields(SectionedListModel store, boolean storePreviousValues, boolean shouldFreezeModel) {
        super(store, storePreviousValues, shouldFreezeModel, SectionedListFields.propertyFields);
    }
}
