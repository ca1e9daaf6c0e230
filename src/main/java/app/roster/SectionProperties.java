/*
 * Declares the title, header and container properties of a roster section, typed as text, player
 * card and roster view model. These keys are passed, together with the ContainerSectionBase model,
 * to the dirty-tracking base class.
 */
package app.roster;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.state.TextModel;
import app.viewmodel2.NamedFieldKey;
import scratch.binding.DirtyTrackedModel;

public class SectionProperties extends DirtyTrackedModel {
    public static final NamedFieldKey title = new NamedFieldKey("title", "getTitle",
            "setTitle", TextModel.class);
    public static final NamedFieldKey header = new NamedFieldKey("header", "getHeader",
            "setHeader", PlayerCardViewModel.class);
    public static final NamedFieldKey container = new NamedFieldKey("container", "getContainer",
            "setContainer", RosterViewModel.class);
    /**
     * Static and read-only, so every SectionProperties instance shares these three keys in this
     * order.
     */
    public static final List<? extends NamedFieldKey> propertyFields = Collections.unmodifiableList(Arrays.asList(title, header,
            container));

    public SectionProperties(ContainerSectionBase model, boolean weak, boolean singleThreaded) {
        super(model, weak, singleThreaded, propertyFields);
    }
}
