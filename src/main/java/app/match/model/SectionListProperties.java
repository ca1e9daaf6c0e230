/*
 * Declares the field keys of a section list model and hands them, in a fixed order, to the
 * dirty-tracking base class. Each key ties a field name to getter and setter method names and a
 * value type. The list holds TextModel for the title, List for the sections, and Boolean for the
 * hidden flag.
 */
package app.match.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SectionListProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle", "setTitle", (Class<Object>) (Class) TextModel.class);

    public static final NamedFieldKey sections = new NamedFieldKey("sections", "getSections", "setSections", (Class<Object>) (Class) List.class);

    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden", "setIsHidden", (Class<Object>) (Class) Boolean.class);

    /**
     * Three keys are listed, title first and isHidden last; the list is unmodifiable because it is
     * shared statically.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(new NamedFieldKey[] {SectionListProperties.title, SectionListProperties.sections, SectionListProperties.isHidden}));

    public SectionListProperties(SectionListViewModel store, boolean includeDirtyTracking, boolean useBeanNamingConventions) {
        super(store, includeDirtyTracking, useBeanNamingConventions, propertyFields);
    }
}
