/*
 * Declares the two bindable properties of the roster section list, sections and isHidden, with
 * their accessor names and value types. The read-only list is passed, together with the model, to
 * the dirty-tracking base class.
 */
package app.roster;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class RosterSectionsProperties extends DirtyTrackedModel {
    public static final NamedFieldKey sections = new NamedFieldKey("sections", "getSections",
            "setSections", List.class);
    public static final NamedFieldKey isHidden = new NamedFieldKey("isHidden", "isHidden",
            "setIsHidden", Boolean.class);

    /**
     * Static and unmodifiable, so every instance shares these two keys in this order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(sections, isHidden));

    public RosterSectionsProperties(RosterSectionsImpl model, boolean weak, boolean singleThreaded) {
        super(model, weak, singleThreaded, propertyFields);
    }
}
